/* Stand-in for Play services internals: the one-call interface that n implements. */
package com.google.android.gms.b;

interface h {
    void ʿⁱ(byte[] array, byte[] array2);
}
