/*
 * Rewrites many fields of a shared f object in place, using only AND, OR, XOR and NOT, and ignores
 * its two byte-array arguments. The f instance is supplied once at construction and kept. Each
 * call reads the current field values and overwrites many of them as scratch. It XORs results into
 * others, so what one call produces depends on every earlier call on the same object. Because
 * there are no shifts, additions or multiplications, each bit position of every field is
 * transformed independently of all other bit positions, and no step can overflow.
 */
package com.google.android.gms.b;

/**
 * Holds no state of its own apart from the f reference. Every effect of a call lands on that
 * shared object, so two n instances built on the same f change each other's results.
 */
final class n implements h {
    /**
     * Assigned once in the constructor and final, so the reference never changes. The fields of
     * the referenced object are mutated on every call, and any other holder of that f sees the
     * changes.
     */
    final f ʿⁱ;
    
    /**
     * Stores the argument without a null check. A null only shows up later, as a
     * NullPointerException on the first field access inside the method.
     */
    n(f cipherState) {
        this.ʿⁱ = cipherState;
    }
  
    @Override
    public void ʿⁱ(final byte[] array, final byte[] array2) {
        // Takes a local alias for the final field, so every step addresses the same object with a
        // shorter access.
        final f state = this.ʿⁱ;

        // Bitwise mixing round over the shared state fields; the byte arrays are not read.
        state.יﾞ = (state.ˈٴ & (~state.ˑˎ));
        // ˋⁱ is XORed with its own previous value rather than overwritten, so its value from
        // before the call carries forward. The ʻᵢ update further down reads this accumulated ˋⁱ
        // before ˋⁱ is reassigned from ᴵˆ; swapping those steps would change the outcome.
        state.ˋⁱ = (state.יﾞ ^ state.ˋⁱ);
        // יﾞ is reused at once as scratch. Nothing is lost only because the previous step has
        // already consumed its earlier value.
        state.יﾞ = (state.ʿˎ | state.ˑˎ);
        state.יﾞ = (state.ʻᵢ ^ state.יﾞ);
        state.יﹳ = (state.ˑˎ ^ state.ˈٴ);
        state.ﾞˏ = (state.יﹳ ^ state.ʿˎ);
        state.ٴʼ = (state.יﹳ & (~state.ʿˎ));
        state.ʽᵔ = (state.ˑˎ & state.ˈٴ);
        // Together with the next step this leaves ʽᵔ ^ (ʽᵔ & ~ʿˎ), which equals ʽᵔ & ʿˎ. With ʽᵔ =
        // 1100 and ʿˎ = 1010, the first step gives 0100 and the XOR gives 1000.
        state.ˉʿ = (state.ʽᵔ & (~state.ʿˎ));
        state.ˉʿ = (state.ʽᵔ ^ state.ˉʿ);
        // j and ⁱﾞ both start from ʿˎ | ʽᵔ. The OR is built twice because the next step alters j
        // straight away, while ⁱﾞ keeps the plain OR for its ᵔˎ-dependent update much later.
        state.j = (state.ʿˎ | state.ʽᵔ);
        state.j = (state.ʻᵢ ^ state.j);
        state.ⁱﾞ = (state.ʿˎ | state.ʽᵔ);
        state.ᴵˉ = (state.ˈٴ & (~state.ʽᵔ));
        state.ـᵔ = (state.ʿˎ | state.ᴵˉ);
        state.ـᵔ = (state.ʻᵢ ^ state.ـᵔ);
        // o and ˏᐧ both begin from ʽᵔ & ~ʿˎ, then XOR in different partners, ˑˎ and ˈٴ. They
        // diverge only where those partners differ.
        state.o = (state.ʽᵔ & (~state.ʿˎ));
        state.o = (state.ˑˎ ^ state.o);
        state.ˏᐧ = (state.ʽᵔ & (~state.ʿˎ));
        state.ˏᐧ = (state.ˈٴ ^ state.ˏᐧ);
        // The steps now move to fields around יˑ. ˏˋ, ٴᵔ and ˋי are first combined with their own
        // prior values and only afterwards reused as scratch.
        state.ˏˋ = (state.ˏˋ & (~state.יˑ));
        state.ˏˋ = (state.ˈʽ ^ state.ˏˋ);
        state.ٴᵔ = (state.יˑ | state.ٴᵔ);
        state.ٴᵔ = (state.ˑˈ ^ state.ٴᵔ);
        state.ٴᵔ = (state.ᵢʿ & (~state.ٴᵔ));
        state.ٴᵔ = (state.ˏˋ ^ state.ٴᵔ);
        // ʾᵎ absorbs by XOR the chain just built from ˏˋ, ˑˈ, ᵢʿ and יˑ. Changing any of those
        // before this point changes ʾᵎ, which later serves as the AND mask in many steps of the ᵔˎ
        // group.
        state.ʾᵎ = (state.ٴᵔ ^ state.ʾᵎ);
        state.ٴᵔ = (state.ʾ & state.יˑ);
        state.ٴᵔ = (state.ˑᵎ ^ state.ٴᵔ);
        // Four fields are updated in a cascade, each XORed with the freshly updated one before it.
        // A bit flipped in ٴᵔ therefore flips the same bit in the new ˆʽ, ﹳˏ, ᵢᵎ and ᵢᐧ.
        state.ˆʽ = (state.ٴᵔ ^ state.ˆʽ);
        state.ﹳˏ = (state.ˆʽ ^ state.ﹳˏ);
        state.ᵢᵎ = (state.ﹳˏ ^ state.ᵢᵎ);
        state.ᵢᐧ = (state.ᵢᵎ ^ state.ᵢᐧ);
        // Once ᵢᐧ is set, the fields used in the cascade become scratch. ﹳˏ and ˆʽ both get ᵢᐧ |
        // ﹳˈ, and XORing ﹳˈ back out leaves ᵢᐧ & ~ﹳˈ in ˆʽ. For example, ᵢᐧ = 0110 and ﹳˈ = 0011
        // give 0111 and then 0100.
        state.ᵢᵎ = (state.ﹳˈ & (~state.ᵢᐧ));
        state.ﹳˏ = (state.ᵢᐧ | state.ﹳˈ);
        state.ˆʽ = (state.ᵢᐧ | state.ﹳˈ);
        state.ˆʽ = (state.ﹳˈ ^ state.ˆʽ);
        state.ˆʽ = (state.ˎﹶ & (~state.ˆʽ));
        state.ˆʽ = (state.ˆʽ & (~state.ˆﹶ));
        // ᴵʻ can only gain bits here, taking those of ᵢᐧ. It is XORed with f further down before
        // being read into ٴʿ.
        state.ᴵʻ = (state.ᵢᐧ | state.ᴵʻ);
        state.ˋי = (state.ˋי & (~state.יˑ));
        state.ˋי = (state.f ^ state.ˋי);
        state.ᵔⁱ = (state.ˋי ^ state.ᵔⁱ);
        // ˊᴵ is updated before ᵔⁱ is recycled on the next step. The masks below that read ˊᴵ
        // therefore see its new value, not the one from before the call.
        state.ˊᴵ = (state.ᵔⁱ ^ state.ˊᴵ);
        state.ᵔⁱ = (state.ˊᴵ & state.ˉ);
        state.ˏﹳ = (state.ᵔⁱ ^ state.ˏﹳ);
        state.ˏﹳ = (state.ˏﹳ | state.ᐧﹶ);
        state.ˏﹳ = (state.ˊᴵ ^ state.ˏﹳ);
        // This step and the next leave ᵔⁱ & ~ˎﹶ in ˋי. With ᵔⁱ = 1010 and ˎﹶ = 0110, ˎﹶ & ᵔⁱ is
        // 0010 and the XOR gives 1000.
        state.ˋי = (state.ˎﹶ & state.ᵔⁱ);
        state.ˋי = (state.ᵔⁱ ^ state.ˋי);
        state.ˉʼ = (state.ˋי ^ state.ˉʼ);
        state.ˉʼ = (state.ᵢᐧ | state.ˉʼ);
        state.ˋי = (state.ˉ & (~state.ᵔⁱ));
        // f and ٴᵔ both receive ˎﹶ & ~ˋי. f is only scratch at this point, because its earlier
        // value was consumed when ˋי was formed above.
        state.f = (state.ˎﹶ & (~state.ˋי));
        state.ٴᵔ = (state.ˎﹶ & (~state.ˋי));
        state.ٴᵔ = (state.ᐧﹶ & (~state.ٴᵔ));
        state.ˏˋ = (state.ˋי ^ state.ˎﹶ);
        // Two steps narrow ˑˈ to the bits set in ˎﹶ and ˉ but clear in ˊᴵ. Its complement then
        // masks ᐧﹶ for ˈʽ.
        state.ˑˈ = (state.ˉ & (~state.ˊᴵ));
        state.ˑˈ = (state.ˎﹶ & state.ˑˈ);
        state.ˈʽ = (state.ᐧﹶ & (~state.ˑˈ));
        state.ʾʿ = (state.ˊᴵ ^ state.ʾʿ);
        state.ﹳᵢ = (state.ʾʿ | state.ᐧﹶ);
        state.ﹳᵢ = (state.ᵢᐧ | state.ﹳᵢ);
        state.ﹳᵢ = (state.ʾʿ ^ state.ﹳᵢ);
        state.ﹳᵢ = (state.ٴˆ | state.ﹳᵢ);
        state.ʾʿ = (state.ˎﹶ & state.ˊᴵ);
        state.ʻˋ = (state.ʾʿ & (~state.ᐧﹶ));
        state.ٴʿ = (state.ˊᴵ & (~state.ˉ));
        state.e = (state.ٴʿ ^ state.e);
        state.ٴʿ = (state.ᐧﹶ & state.e);
        state.ٴʿ = (state.ᵢᐧ | state.ٴʿ);
        state.ʻᐧ = (state.ˊᴵ | state.ˉ);
        state.ٴᴵ = (state.ʻᐧ ^ state.ٴᴵ);
        state.ٴᵔ = (state.ٴᴵ ^ state.ٴᵔ);
        state.ˉʼ = (state.ٴᵔ ^ state.ˉʼ);
        state.ˈʽ = (state.ʻᐧ ^ state.ˈʽ);
        state.ˈʽ = (state.ˈʽ & (~state.ᵢᐧ));
        state.ٴᵔ = (state.ᐧﹶ & (~state.ˊᴵ));
        // ٴᴵ is reassigned only after its accumulated value has gone into ٴᵔ. The new ٴᴵ = ˊᴵ ^ ˉ
        // differs from ʻᐧ = ˊᴵ | ˉ only where both inputs are 1. For example, 1100 and 1010 give
        // 0110 here against 1110.
        state.ٴᴵ = (state.ˊᴵ ^ state.ˉ);
        state.ˊי = (state.ˎﹶ & state.ٴᴵ);
        state.ˊי = (state.ˋי ^ state.ˊי);
        state.ˊי = (state.ᐧﹶ & (~state.ˊי));
        state.ˊי = (state.ʾʿ ^ state.ˊי);
        state.ˊי = (state.ˊי & (~state.ᵢᐧ));
        state.ˊי = (state.ʻˋ ^ state.ˊי);
        state.ˊי = (state.ٴˆ | state.ˊי);
        state.ˊי = (state.ˉʼ ^ state.ˊי);
        // ʼٴ takes the long ˊי chain by XOR. Later steps in the ʾ-driven group use ʼٴ as an OR or
        // AND-NOT operand, so this must finish before them.
        state.ʼٴ = (state.ˊי ^ state.ʼٴ);
        state.ˈﾞ = (state.ٴᴵ ^ state.ˈﾞ);
        state.ˈﾞ = (state.ˈﾞ ^ state.ᐧﹶ);
        state.f = (state.ٴᴵ ^ state.f);
        state.f = (state.f & (~state.ᐧﹶ));
        state.f = (state.ˏˋ ^ state.f);
        state.ᴵʻ = (state.f ^ state.ᴵʻ);
        state.f = (state.ᐧﹶ & state.ٴᴵ);
        state.f = (state.ˏˋ ^ state.f);
        state.ˈʽ = (state.f ^ state.ˈʽ);
        state.f = (state.ˎﹶ & state.ٴᴵ);
        state.f = (state.ᵔⁱ ^ state.f);
        state.f = (state.f | state.ᐧﹶ);
        state.f = (state.e ^ state.f);
        state.ٴʿ = (state.f ^ state.ٴʿ);
        state.ٴʿ = (state.ٴʿ & (~state.ٴˆ));
        state.ٴʿ = (state.ᴵʻ ^ state.ٴʿ);
        // This updates the ʿⁱ field of the f object, not this class's field of the same name. The
        // state's ʿⁱ then masks many steps in the ʻˈ and ˋˉ groups below.
        state.ʿⁱ = (state.ٴʿ ^ state.ʿⁱ);
        state.ٴʿ = (state.ˎﹶ & (~state.ٴᴵ));
        state.ٴʿ = (state.ʻᐧ ^ state.ٴʿ);
        state.ٴʿ = (state.ٴʿ | state.ᐧﹶ);
        state.ٴʿ = (state.ˑˈ ^ state.ٴʿ);
        state.ٴʿ = (state.ٴʿ & (~state.ᵢᐧ));
        state.ٴʿ = (state.ˈﾞ ^ state.ٴʿ);
        state.ﹳᵢ = (state.ٴʿ ^ state.ﹳᵢ);
        state.ʾʽ = (state.ﹳᵢ ^ state.ʾʽ);
        state.ʾˉ = (state.ٴᴵ ^ state.ʾˉ);
        state.ٴᵔ = (state.ʾˉ ^ state.ٴᵔ);
        state.ٴᵔ = (state.ᵢᐧ | state.ٴᵔ);
        state.ٴᵔ = (state.ˏﹳ ^ state.ٴᵔ);
        state.ٴᵔ = (state.ٴᵔ | state.ٴˆ);
        state.ٴᵔ = (state.ˈʽ ^ state.ٴᵔ);
        state.ᵎ = (state.ٴᵔ ^ state.ᵎ);
        // ٴᵔ now holds ـˎ | ᵎ and is not written again through the long stretch that follows. It
        // is next XORed with ˎⁱ in the ᵢ group, so any new write to ٴᵔ in between would change
        // that result.
        state.ٴᵔ = (state.ـˎ | state.ᵎ);
        // ʻᵎ, built here from ˎⁱ, becomes the mask for a run of single-field updates. ˑˋ, a, ـˉ,
        // ـʽ, י, ʼˈ and ˎᵢ are each ANDed with ʻᵎ or with its complement before being combined
        // with a partner field.
        state.ˎⁱ = (state.ﾞˊ | state.ˎⁱ);
        state.ˎⁱ = (state.ᐧʿ ^ state.ˎⁱ);
        state.ʻᵎ = (state.ˎⁱ ^ state.ʻᵎ);
        state.ˑˋ = (state.ˑˋ & state.ʻᵎ);
        state.ˑˋ = (state.יᵢ ^ state.ˑˋ);
        // Here the old a is complemented, not ʻᵎ. With ʻᵎ = 1100 and a = 1010, the result is 0100.
        state.a = (state.ʻᵎ & (~state.a));
        state.a = (state.ᵔˑ ^ state.a);
        state.a = (state.a & (~state.ˈᵢ));
        state.ـˉ = (state.ʻᵎ & (~state.ـˉ));
        state.ـˉ = (state.d ^ state.ـˉ);
        state.ـʽ = (state.ʻᵎ & (~state.ـʽ));
        state.ـʽ = (state.ˑˊ ^ state.ـʽ);
        state.ـʽ = (state.ˈᵢ | state.ـʽ);
        state.ـʽ = (state.ˑˋ ^ state.ـʽ);
        // ᵔˎ is the pivot for the stretch that follows. Nearly every step until ˑᵎ is updated
        // either ORs it in or clears bits with ~ᵔˎ.
        state.ᵔˎ = (state.ـʽ ^ state.ᵔˎ);
        state.ـʽ = (state.ᵔˎ | state.ʻᵢ);
        state.ـʽ = (state.h ^ state.ـʽ);
        state.ـʽ = (state.ʾᵎ & (~state.ـʽ));
        // ﾞˏ still holds יﹳ ^ ʿˎ from the opening steps, since nothing wrote it in between. Mixing
        // in ᵔˎ here makes it depend on the new ᵔˎ.
        state.ﾞˏ = (state.ﾞˏ ^ state.ᵔˎ);
        state.h = (state.ᵔˎ & (~state.ﹶˆ));
        state.h = (state.ˉʿ ^ state.h);
        state.ˑˋ = (state.h & state.ʾᵎ);
        state.ˑˋ = (state.h ^ state.ˑˋ);
        state.ˑˋ = (state.ﹳﹶ & (~state.ˑˋ));
        state.ⁱﾞ = (state.ᵔˎ | state.ⁱﾞ);
        state.ⁱﾞ = (state.ٴʼ ^ state.ⁱﾞ);
        state.ⁱﾞ = (state.ʾᵎ & state.ⁱﾞ);
        state.j = (state.j & (~state.ᵔˎ));
        state.j = (state.ﾞⁱ ^ state.j);
        state.j = (state.ʾᵎ & (~state.j));
        state.יﾞ = (state.ᵔˎ & (~state.יﾞ));
        state.יﾞ = (state.ﹶˆ ^ state.יﾞ);
        state.j = (state.יﾞ ^ state.j);
        state.i = (state.i & (~state.ᵔˎ));
        state.i = (state.ʿˎ ^ state.i);
        state.ـʽ = (state.i ^ state.ـʽ);
        state.ـʽ = (state.ﹳﹶ & state.ـʽ);
        state.ˉʿ = (state.ˉʿ & (~state.ᵔˎ));
        state.ˉʿ = (state.ʽᵔ ^ state.ˉʿ);
        state.ˉʿ = (state.ʾᵎ & (~state.ˉʿ));
        state.ˉʿ = (state.ﾞˏ ^ state.ˉʿ);
        state.ـʽ = (state.ˉʿ ^ state.ـʽ);
        state.ˑᵎ = (state.ـʽ ^ state.ˑᵎ);
        // ـʽ, ˉʿ and i all receive ˎˊ | ˑᵎ. יﾞ ends as ˑᵎ & ~ˎˊ after ˎˊ is XORed back out of the
        // same OR, and ﾞˏ gets the mirror case ˎˊ & ~ˑᵎ. With ˎˊ = 1010 and ˑᵎ = 0110, the OR is
        // 1110, יﾞ is 0100 and ﾞˏ is 1000.
        state.ـʽ = (state.ˎˊ | state.ˑᵎ);
        state.ˉʿ = (state.ˎˊ | state.ˑᵎ);
        state.ﾞˏ = (state.ˎˊ & (~state.ˑᵎ));
        state.i = (state.ˎˊ | state.ˑᵎ);
        state.יﾞ = (state.ˑᵎ | state.ˎˊ);
        state.יﾞ = (state.ˎˊ ^ state.יﾞ);
        state.ʻᵢ = (state.ᵔˎ | state.ʻᵢ);
        state.ʻᵢ = (state.ˋⁱ ^ state.ʻᵢ);
        state.ـᵔ = (state.ᵔˎ | state.ـᵔ);
        state.ـᵔ = (state.ﹶˆ ^ state.ـᵔ);
        state.ⁱﾞ = (state.ـᵔ ^ state.ⁱﾞ);
        state.ـᵔ = (state.ᴵˆ & (~state.ᵔˎ));
        // ﹶˆ keeps its value from before the call through three reads above, in the h, יﾞ and ـᵔ
        // steps. Only now is it cleared where ᵔˎ is set and mixed with o; moving these lines
        // earlier would alter all three results.
        state.ﹶˆ = (state.ﹶˆ & (~state.ᵔˎ));
        state.ﹶˆ = (state.o ^ state.ﹶˆ);
        state.o = (state.ᵔˎ | state.ﹶᵎ);
        // o holds ᵔˎ | ﹶᵎ at this point, so ˋⁱ and ﾞⁱ both start as ᴵˆ & (ᵔˎ | ﹶᵎ). The next step
        // then narrows o to ᵔˎ & ~ﹶᵎ.
        state.ˋⁱ = (state.ᴵˆ & state.o);
        state.ﾞⁱ = (state.ᴵˆ & state.o);
        state.o = (state.o & (~state.ﹶᵎ));
        state.ˋⁱ = (state.o ^ state.ˋⁱ);
        state.ˋⁱ = (state.ˈٴ & (~state.ˋⁱ));
        state.o = (state.ᴵˆ & (~state.ᵔˎ));
        state.h = (state.ᴵˆ & state.ᵔˎ);
        state.ˑˊ = (state.ﹶᵎ & (~state.ᵔˎ));
        state.ﾞⁱ = (state.ˑˊ ^ state.ﾞⁱ);
        state.ﾞـ = (state.ﾞⁱ ^ state.ﾞـ);
        state.ﾞـ = (state.ﾞʾ & state.ﾞـ);
        state.ˑˊ = (state.ᴵˆ & state.ˑˊ);
        state.ˑˊ = (state.ﹶᵎ ^ state.ˑˊ);
        state.ﾞⁱ = (state.ᵔˎ & state.ﹶᵎ);
        state.h = (state.ﾞⁱ ^ state.h);
        state.h = (state.ˈٴ & (~state.h));
        state.h = (state.ˑˊ ^ state.h);
        state.d = (state.ᴵˆ & state.ﾞⁱ);
        state.d = (state.ˈٴ & (~state.d));
        state.d = (state.ʾˈ ^ state.d);
        state.ﾞـ = (state.d ^ state.ﾞـ);
        // d must read ﾞـ before the next step narrows ﾞـ to ᵢˋ & ﾞـ. With ﾞـ = 0110 and ᵢˋ = 0011,
        // d becomes 0111 and ﾞـ becomes 0010.
        state.d = (state.ﾞـ | state.ᵢˋ);
        state.ﾞـ = (state.ᵢˋ & state.ﾞـ);
        state.ʾˈ = (state.ᴵˆ & (~state.ﾞⁱ));
        state.ʾˈ = (state.ˈٴ & (~state.ʾˈ));
        state.ᵔˑ = (state.ᴵˆ & (~state.ﾞⁱ));
        state.ᵔˑ = (state.ᵔˎ ^ state.ᵔˑ);
        state.ﹳˎ = (state.ᵔˑ ^ state.ﹳˎ);
        state.ﹳˎ = (state.ﾞʾ & (~state.ﹳˎ));
        state.o = (state.ﾞⁱ ^ state.o);
        state.ᵔˑ = (state.ˈٴ & state.o);
        state.ᵔˑ = (state.ˑˊ ^ state.ᵔˑ);
        state.ᵔˑ = (state.ﾞʾ & (~state.ᵔˑ));
        state.o = (state.ˈٴ & state.o);
        // ﾞⁱ held ᵔˎ & ﹶᵎ, so ﹶᵎ & ~ﾞⁱ reduces to ﹶᵎ & ~ᵔˎ. With ᵔˎ = 1010 and ﹶᵎ = 0110, ﾞⁱ goes
        // from 0010 to 0100.
        state.ﾞⁱ = (state.ﹶᵎ & (~state.ﾞⁱ));
        state.ـᵔ = (state.ﾞⁱ ^ state.ـᵔ);
        state.o = (state.ـᵔ ^ state.o);
        state.o = (state.ﾞʾ & (~state.o));
        state.o = (state.h ^ state.o);
        state.ﾞⁱ = (state.ᴵˆ & (~state.ﾞⁱ));
        state.ﾞⁱ = (state.ᵔˎ ^ state.ﾞⁱ);
        state.ˋⁱ = (state.ﾞⁱ ^ state.ˋⁱ);
        state.ﹳˎ = (state.ˋⁱ ^ state.ﹳˎ);
        state.ˋⁱ = (state.ﹳˎ | state.ᵢˋ);
        state.ˋⁱ = (state.o ^ state.ˋⁱ);
        state.ˋⁱ = (state.ˋⁱ ^ state.ʻᵎ);
        state.i = (state.ˋⁱ & (~state.i));
        state.ﹳˎ = (state.ᵢˋ & state.ﹳˎ);
        state.ﹳˎ = (state.o ^ state.ﹳˎ);
        // יˑ is updated only after all the earlier masks that read it. The ʾˋ and ʾ groups further
        // down therefore see the updated value.
        state.יˑ = (state.ﹳˎ ^ state.יˑ);
        state.ﹳˎ = (state.יﾞ & (~state.יˑ));
        state.ʾˈ = (state.ﾞⁱ ^ state.ʾˈ);
        state.ᵔˑ = (state.ʾˈ ^ state.ᵔˑ);
        state.ﾞـ = (state.ᵔˑ ^ state.ﾞـ);
        state.ˋˎ = (state.ﾞـ ^ state.ˋˎ);
        state.d = (state.ᵔˑ ^ state.d);
        state.ⁱˑ = (state.d ^ state.ⁱˑ);
        // These two steps give ʿⁱ ^ (ⁱˑ & ~ʿⁱ), which equals ʿⁱ | ⁱˑ. The following step takes ʿⁱ
        // & ⁱˑ. With ⁱˑ = 1100 and ʿⁱ = 1010, d is 1110 and ᵔˑ is 1000.
        state.d = (state.ⁱˑ & (~state.ʿⁱ));
        state.d = (state.ʿⁱ ^ state.d);
        state.ᵔˑ = (state.ⁱˑ & state.ʿⁱ);
        state.יﹳ = (state.ᵔˎ | state.יﹳ);
        state.יﹳ = (state.ˏᐧ ^ state.יﹳ);
        state.יﹳ = (state.ʾᵎ & (~state.יﹳ));
        state.יﹳ = (state.ﹶˆ ^ state.יﹳ);
        state.ˑˋ = (state.יﹳ ^ state.ˑˋ);
        state.ᵎⁱ = (state.ˑˋ ^ state.ᵎⁱ);
        state.ˏˊ = (state.ᵔˎ | state.ˏˊ);
        state.ˏˊ = (state.ٴʼ ^ state.ˏˊ);
        state.ˏˊ = (state.ʾᵎ & (~state.ˏˊ));
        state.ˏˊ = (state.ᴵˉ ^ state.ˏˊ);
        state.ˏˊ = (state.ﹳﹶ & (~state.ˏˊ));
        state.ˏˊ = (state.ⁱﾞ ^ state.ˏˊ);
        state.ˑٴ = (state.ˏˊ ^ state.ˑٴ);
        // Six fields are derived from ˑٴ and ـˋ alone. With ˑٴ = 1100 and ـˋ = 1010: ˏˊ = 1000; ⁱﾞ
        // and ˑˋ both = ـˋ & ~ˑٴ = 0010; ᴵˉ = 0100; ﹶˆ = 0110; ˏᐧ = 1110. ﾞـ, taken as ˏᐧ & ~ـˋ,
        // is again 0100.
        state.ˏˊ = (state.ˑٴ & state.ـˋ);
        state.ⁱﾞ = (state.ـˋ & (~state.ˏˊ));
        state.ᴵˉ = (state.ˑٴ & (~state.ـˋ));
        state.ٴʼ = (state.ᴵˉ & (~state.ᵎ));
        state.ˑˋ = (state.ـˋ & (~state.ˑٴ));
        state.יﹳ = (state.ᵎ & state.ˑˋ);
        state.ﹶˆ = (state.ˑٴ ^ state.ـˋ);
        state.ˏᐧ = (state.ـˋ | state.ˑٴ);
        state.ﾞـ = (state.ˏᐧ & (~state.ـˋ));
        state.ʽᵔ = (state.ᵔˎ | state.ʽᵔ);
        state.ʽᵔ = (state.ʿʽ ^ state.ʽᵔ);
        state.ʽᵔ = (state.ʽᵔ & state.ʾᵎ);
        state.ʽᵔ = (state.ʻᵢ ^ state.ʽᵔ);
        state.ʽᵔ = (state.ʽᵔ & state.ﹳﹶ);
        state.ʽᵔ = (state.j ^ state.ʽᵔ);
        state.ˉٴ = (state.ʽᵔ ^ state.ˉٴ);
        state.ʼˈ = (state.ʻᵎ & (~state.ʼˈ));
        state.ʼˈ = (state.ʽʿ ^ state.ʼˈ);
        state.ʼˈ = (state.ˈᵢ | state.ʼˈ);
        state.ˎᵢ = (state.ʻᵎ & state.ˎᵢ);
        state.ˎᵢ = (state.ﾞᐧ ^ state.ˎᵢ);
        state.a = (state.ˎᵢ ^ state.a);
        // ʽˆ is XORed with the a chain, and a is then rebuilt from the new ʽˆ and ⁱˉ. The old a is
        // not needed past this point.
        state.ʽˆ = (state.a ^ state.ʽˆ);
        state.a = (state.ʽˆ ^ state.ⁱˉ);
        state.ˎᵢ = (state.a & state.ʽי);
        state.ˎᵢ = (state.b ^ state.ˎᵢ);
        state.ᴵⁱ = (state.ˎᵢ ^ state.ᴵⁱ);
        state.ˎᵢ = (state.ʽˆ & (~state.ﹳﹶ));
        state.b = (state.ﹳﹶ | state.ˎᵢ);
        state.b = (state.b & (~state.ⁱˉ));
        state.ﾞᐧ = (state.ˎᵢ & (~state.ⁱˉ));
        state.ﾞᐧ = (state.ˎᵢ ^ state.ﾞᐧ);
        state.ﾞᐧ = (state.ﾞᐧ & state.ʽי);
        state.ʽʿ = (state.ˎᵢ ^ state.ⁱˉ);
        state.ʽʿ = (state.ʽי & state.ʽʿ);
        state.ˎᵢ = (state.ⁱˉ | state.ˎᵢ);
        state.ʽᵔ = (state.ʽˆ ^ state.ﹳﹶ);
        state.ʽـ = (state.ʽᵔ ^ state.ʽـ);
        state.j = (state.ʽˆ & (~state.ⁱˉ));
        state.ﹶˋ = (state.j ^ state.ﹶˋ);
        state.ﹶˋ = (state.ﹶˋ & (~state.ᴵﹶ));
        state.j = (state.ʽˆ & (~state.ⁱˉ));
        state.j = (state.ʽᵔ ^ state.j);
        state.j = (state.j & state.ʽי);
        state.j = (state.b ^ state.j);
        state.j = (state.ᴵﹶ | state.j);
        state.b = (state.ʽˆ | state.ﹳﹶ);
        state.ʻᵢ = (state.ʽי & (~state.b));
        state.ʻᵢ = (state.a ^ state.ʻᵢ);
        state.ﾞﹳ = (state.ʻᵢ ^ state.ﾞﹳ);
        // b started as ʽˆ | ﹳﹶ. ORing ⁱˉ and XORing ʽˆ out leaves (ⁱˉ | ﹳﹶ) & ~ʽˆ. With ʽˆ = 1100,
        // ﹳﹶ = 0110 and ⁱˉ = 0001, b goes 1110, 1111, 0011.
        state.b = (state.ⁱˉ | state.b);
        state.b = (state.ʽˆ ^ state.b);
        state.ʻᵢ = (state.ﹳﹶ & (~state.ʽˆ));
        // ﹳﹶ & ~(ﹳﹶ & ~ʽˆ) equals ﹳﹶ & ʽˆ. So before the OR with ⁱˉ, a holds the bits set in both
        // ﹳﹶ and ʽˆ, and ʻᵢ holds those set in ﹳﹶ alone.
        state.a = (state.ﹳﹶ & (~state.ʻᵢ));
        state.a = (state.ⁱˉ | state.a);
        state.a = (state.ʻᵢ ^ state.a);
        state.a = (state.ʽי & state.a);
        state.a = (state.ʽᵔ ^ state.a);
        state.k = (state.a ^ state.k);
        state.ٴˉ = (state.ʻᵢ ^ state.ٴˉ);
        state.ٴˉ = (state.ٴˉ & (~state.ᴵﹶ));
        state.ٴˉ = (state.ﾞᐧ ^ state.ٴˉ);
        state.ٴˉ = (state.ʾᵎ & (~state.ٴˉ));
        state.ٴˉ = (state.ﾞﹳ ^ state.ٴˉ);
        state.ˋˉ = (state.ٴˉ ^ state.ˋˉ);
        // The next steps take ˋˉ and ˉٴ apart. With ˋˉ = 1100 and ˉٴ = 1010: ٴˉ = 0100; ﾞﹳ and a
        // both = 1000; ʿʽ and ﾞⁱ both = 1110; ʾˈ = 0010; o = 0110.
        state.ٴˉ = (state.ˋˉ & (~state.ˉٴ));
        state.ﾞﹳ = (state.ˋˉ & (~state.ٴˉ));
        state.ﾞᐧ = (state.ʿⁱ | state.ˋˉ);
        state.a = (state.ˋˉ & state.ˉٴ);
        state.ʽᵔ = (state.a & state.ʿⁱ);
        state.ʿʽ = (state.ˉٴ | state.ˋˉ);
        state.ʾˈ = (state.ˉٴ & (~state.ˋˉ));
        state.ﾞⁱ = (state.ʾˈ | state.ˋˉ);
        state.o = (state.ˉٴ ^ state.ˋˉ);
        state.h = (state.ʿⁱ | state.o);
        state.ʻᵢ = (state.ⁱˉ | state.ʻᵢ);
        state.ʽʿ = (state.ʻᵢ ^ state.ʽʿ);
        state.ˋᵔ = (state.ʽʿ ^ state.ˋᵔ);
        state.ˋᵔ = (state.ʾᵎ & state.ˋᵔ);
        state.ˋᵔ = (state.k ^ state.ˋᵔ);
        state.ᵢʿ = (state.ˋᵔ ^ state.ᵢʿ);
        state.ˋᵔ = (state.ʽˆ & state.ﹳﹶ);
        state.ˎᵢ = (state.ˋᵔ ^ state.ˎᵢ);
        state.ˎᵢ = (state.ʽי | state.ˎᵢ);
        state.ˎᵢ = (state.ʼᵔ ^ state.ˎᵢ);
        state.ʻˊ = (state.ˎᵢ ^ state.ʻˊ);
        state.ʻˊ = (state.ʻˊ & state.ʾᵎ);
        state.ʻˊ = (state.ᴵⁱ ^ state.ʻˊ);
        state.ˋʿ = (state.ʻˊ ^ state.ˋʿ);
        state.ʻˊ = (state.ˋʿ | state.ـˎ);
        state.ʻˊ = (state.ᵎ & (~state.ʻˊ));
        state.ᴵⁱ = (state.ˋʿ | state.ᵎ);
        state.ˎᵢ = (state.ˋʿ | state.ـˎ);
        // k and ʼᵔ both end as ـˎ & ~ˋʿ & ~ᵎ, and ʽʿ keeps ـˎ & ~ˋʿ without the ᵎ mask. With ـˎ =
        // 1110, ˋʿ = 0100 and ᵎ = 0010, these are 1000 and 1010.
        state.ʼᵔ = (state.ـˎ & (~state.ˋʿ));
        state.k = (state.ʼᵔ & (~state.ᵎ));
        state.ʼᵔ = (state.ʼᵔ & (~state.ᵎ));
        state.ʽʿ = (state.ـˎ & (~state.ˋʿ));
        state.ˋᵔ = (state.ˋᵔ & (~state.ⁱˉ));
        state.ʻᵢ = (state.ˋᵔ & state.ʽי);
        state.ʻᵢ = (state.ʽـ ^ state.ʻᵢ);
        state.ﹶˋ = (state.ʻᵢ ^ state.ﹶˋ);
        state.ﹶˋ = (state.ʾᵎ & (~state.ﹶˋ));
        state.ˋᵔ = (state.ʽי & (~state.ˋᵔ));
        state.ˋᵔ = (state.b ^ state.ˋᵔ);
        state.j = (state.ˋᵔ ^ state.j);
        state.ﹶˋ = (state.j ^ state.ﹶˋ);
        state.ʽᐧ = (state.ﹶˋ ^ state.ʽᐧ);
        state.ﹶˋ = (state.ʽᐧ & (~state.ʿⁱ));
        state.י = (state.ʻᵎ & (~state.י));
        state.י = (state.ˊʾ ^ state.י);
        state.ʼˈ = (state.י ^ state.ʼˈ);
        // ᐧˉ drives the next block. It is complemented into masks such as ᐧﹶ & ~ᐧˉ, or ORed with
        // partners like m, ⁱⁱ, ٴʻ and n.
        state.ᐧˉ = (state.ʼˈ ^ state.ᐧˉ);
        state.ʼˈ = (state.ᐧﹶ & (~state.ᐧˉ));
        state.ʼˈ = (state.ʿٴ ^ state.ʼˈ);
        state.ʼˈ = (state.ʼˈ & (~state.ᵎˈ));
        state.m = (state.ᐧˉ | state.m);
        state.m = (state.ⁱⁱ ^ state.m);
        state.m = (state.m ^ state.ᵎˈ);
        state.י = (state.ⁱʻ & (~state.ᐧˉ));
        state.י = (state.ʻˎ ^ state.י);
        state.ˊʾ = (state.ᐧˉ | state.ⁱⁱ);
        state.ˊʾ = (state.ᐧﹶ ^ state.ˊʾ);
        state.ʻˏ = (state.ˊʾ ^ state.ʻˏ);
        state.ˊʾ = (state.ٴʻ & (~state.ᐧˉ));
        state.ˊʾ = (state.ⁱʻ ^ state.ˊʾ);
        state.ˊʾ = (state.ˊʾ & state.ᵎˈ);
        state.j = (state.ᐧˉ | state.ٴʻ);
        state.j = (state.ⁱⁱ ^ state.j);
        state.j = (state.ᵎˈ | state.j);
        state.ˋᵔ = (state.ᐧˉ | state.ٴʻ);
        state.b = (state.ʻˎ ^ state.ᐧˉ);
        state.b = (state.ᵎˈ & (~state.b));
        state.b = (state.ˋᵔ ^ state.b);
        state.b = (state.ˊᴵ | state.b);
        state.ˋᵔ = (state.ᐧﹶ & (~state.ᐧˉ));
        state.ˋᵔ = (state.ᵎˈ | state.ˋᵔ);
        // ʿٴ ^ (ʿٴ & ~ᐧˉ) equals ʿٴ & ᐧˉ. With ʿٴ = 1100 and ᐧˉ = 1010, ʻᵢ ends as 1000.
        state.ʻᵢ = (state.ʿٴ & (~state.ᐧˉ));
        state.ʻᵢ = (state.ʿٴ ^ state.ʻᵢ);
        state.ᵔʼ = (state.ʻᵢ ^ state.ᵔʼ);
        state.ᵔʼ = (state.ˊᴵ | state.ᵔʼ);
        state.ʼˈ = (state.ʻᵢ ^ state.ʼˈ);
        state.ʼˈ = (state.ˊᴵ | state.ʼˈ);
        state.ˊʾ = (state.ʻᵢ ^ state.ˊʾ);
        state.ˊʾ = (state.ˊʾ & (~state.ˊᴵ));
        state.ˊʾ = (state.ᐧˉ ^ state.ˊʾ);
        state.ˊʾ = (state.ˑﾞ & (~state.ˊʾ));
        state.l = (state.ʻᵢ ^ state.l);
        state.ʻᵢ = (state.ᵎˈ | state.ᐧˉ);
        state.b = (state.ʻᵢ ^ state.b);
        state.b = (state.ˑﾞ & (~state.b));
        state.ʻᵢ = (state.ʻˎ & (~state.ᐧˉ));
        state.ʻᵢ = (state.ٴʻ ^ state.ʻᵢ);
        state.ʻᵢ = (state.ʻᵢ & state.ᵎˈ);
        state.ʻᵢ = (state.ٴʻ ^ state.ʻᵢ);
        state.ʻᵢ = (state.ˊᴵ | state.ʻᵢ);
        state.ʽـ = (state.ᐧˉ | state.ⁱⁱ);
        // The old ʿٴ is narrowed only after the ʼˈ and ʻᵢ steps above have read it. It is then
        // mixed with ⁱʻ and fed into ʾʼ.
        state.ʿٴ = (state.ʿٴ & (~state.ᐧˉ));
        state.ʿٴ = (state.ⁱʻ ^ state.ʿٴ);
        state.ʾʼ = (state.ʿٴ ^ state.ʾʼ);
        state.ʾʼ = (state.ʾʼ & (~state.ˊᴵ));
        state.ʾʼ = (state.m ^ state.ʾʼ);
        state.m = (state.ˈᵔ & (~state.ᐧˉ));
        state.m = (state.ᐧﹶ ^ state.m);
        state.m = (state.m & state.ᵎˈ);
        state.m = (state.ʽـ ^ state.m);
        state.ᵔʼ = (state.m ^ state.ᵔʼ);
        // ʻˎ keeps its pre-call value through its reads in the י, b and ʻᵢ steps above. Only now
        // is it cleared where ᐧˉ is set.
        state.ʻˎ = (state.ʻˎ & (~state.ᐧˉ));
        state.ʻˎ = (state.ⁱⁱ ^ state.ʻˎ);
        state.ⁱⁱ = (state.ᵎˈ & (~state.ʻˎ));
        state.ⁱⁱ = (state.י ^ state.ⁱⁱ);
        state.ʻᵢ = (state.ⁱⁱ ^ state.ʻᵢ);
        state.b = (state.ʻᵢ ^ state.b);
        state.ᵔʽ = (state.b ^ state.ᵔʽ);
        state.ˋᵔ = (state.ʻˎ ^ state.ˋᵔ);
        state.ʼˈ = (state.ˋᵔ ^ state.ʼˈ);
        state.ˊʾ = (state.ʼˈ ^ state.ˊʾ);
        state.ʼי = (state.ˊʾ ^ state.ʼי);
        state.n = (state.ᐧˉ | state.n);
        state.n = (state.ˈᵔ ^ state.n);
        state.j = (state.n ^ state.j);
        state.j = (state.j & (~state.ˊᴵ));
        state.j = (state.l ^ state.j);
        state.j = (state.ˑﾞ & (~state.j));
        state.j = (state.ᵔʼ ^ state.j);
        // ʻˈ takes the j chain by XOR and becomes the pivot of the next group, where it is paired
        // with ˑᵎ, ˎˊ and ˋⁱ.
        state.ʻˈ = (state.j ^ state.ʻˈ);
        state.j = (state.ˑᵎ | state.ʻˈ);
        state.ـʽ = (state.j ^ state.ـʽ);
        state.i = (state.ـʽ ^ state.i);
        state.i = (state.ˋˉ & (~state.i));
        state.j = (state.ˎˊ | state.j);
        state.j = (state.ˋⁱ | state.j);
        state.ﾞⁱ = (state.ʻˈ & state.ﾞⁱ);
        state.ﾞⁱ = (state.ˋˉ ^ state.ﾞⁱ);
        state.ᵔʼ = (state.ˎˊ | state.ʻˈ);
        state.l = (state.ʻˈ & state.ʾˈ);
        state.ˈᵔ = (state.ˑᵎ ^ state.ʻˈ);
        state.ˊʾ = (state.ˋⁱ | state.ˈᵔ);
        state.ʼˈ = (state.ˈᵔ & (~state.ˎˊ));
        state.ʼˈ = (state.ˑᵎ ^ state.ʼˈ);
        state.ˋᵔ = (state.ˈᵔ ^ state.ˎˊ);
        state.ʻˎ = (state.ˈᵔ & (~state.ˎˊ));
        state.b = (state.ʻˈ & state.ˋˉ);
        state.b = (state.ʿⁱ | state.b);
        state.b = (state.ﾞⁱ ^ state.b);
        // ﾞⁱ = ˑᵎ & ~ʻˈ. ⁱⁱ, formed as ﾞⁱ | ʻˈ, equals ˑᵎ | ʻˈ: with ˑᵎ = 0110 and ʻˈ = 1100, ﾞⁱ
        // is 0010 and ⁱⁱ is 1110.
        state.ﾞⁱ = (state.ˑᵎ & (~state.ʻˈ));
        state.ʻᵢ = (state.ﾞⁱ & (~state.ˎˊ));
        state.ʻᵢ = (state.ʻᵢ & (~state.ˋⁱ));
        state.j = (state.ﾞⁱ ^ state.j);
        state.j = (state.ˋˉ & (~state.j));
        state.ⁱⁱ = (state.ﾞⁱ | state.ʻˈ);
        state.י = (state.ⁱⁱ ^ state.ˎˊ);
        state.ʻᵢ = (state.י ^ state.ʻᵢ);
        state.ﾞⁱ = (state.ﾞⁱ & (~state.ˋⁱ));
        state.ﾞⁱ = (state.ـʽ ^ state.ﾞⁱ);
        state.ﾞⁱ = (state.ˋˉ & state.ﾞⁱ);
        state.ﾞⁱ = (state.ʻᵢ ^ state.ﾞⁱ);
        state.ʻᵢ = (state.ʻˈ & state.ˑᵎ);
        state.ـʽ = (state.ʻᵢ & (~state.ˋⁱ));
        state.ـʽ = (state.ʼˈ ^ state.ـʽ);
        state.ـʽ = (state.ˋˉ & (~state.ـʽ));
        state.י = (state.ʻᵢ & (~state.ˎˊ));
        state.י = (state.ʻᵢ ^ state.י);
        state.ˊʾ = (state.י ^ state.ˊʾ);
        state.ˊʾ = (state.ˋˉ & (~state.ˊʾ));
        state.י = (state.י & (~state.ˋⁱ));
        state.י = (state.ᵔʼ ^ state.י);
        state.ـʽ = (state.י ^ state.ـʽ);
        state.ʻᵢ = (state.ˋⁱ | state.ʻᵢ);
        state.ʻᵢ = (state.ˋᵔ ^ state.ʻᵢ);
        state.j = (state.ʻᵢ ^ state.j);
        state.ʻᵢ = (state.o ^ state.ʻˈ);
        state.ˋᵔ = (state.ʻˈ & (~state.ʾˈ));
        state.ˋᵔ = (state.a ^ state.ˋᵔ);
        state.י = (state.ʻˈ & state.a);
        state.h = (state.י ^ state.h);
        state.י = (state.ʻˈ & (~state.ˎˊ));
        state.ˉʿ = (state.ʻˈ ^ state.ˉʿ);
        state.ᵔʼ = (state.ˋⁱ & (~state.ˉʿ));
        state.ᵔʼ = (state.ʼˈ ^ state.ᵔʼ);
        state.ˊʾ = (state.ᵔʼ ^ state.ˊʾ);
        state.ᵔʼ = (state.ʻˈ & (~state.o));
        state.ᵔʼ = (state.o ^ state.ᵔʼ);
        state.ʿʽ = (state.ʻˈ & (~state.ʿʽ));
        state.ʿʽ = (state.ʾˈ ^ state.ʿʽ);
        // m = ʻˈ & ~(ʻˈ & ~ˑᵎ) reduces to ʻˈ & ˑᵎ, the same bits the ʻᵢ step above took. With ʻˈ =
        // 1100 and ˑᵎ = 1010, ʼˈ is 0100 and m is 1000.
        state.ʼˈ = (state.ʻˈ & (~state.ˑᵎ));
        state.m = (state.ʻˈ & (~state.ʼˈ));
        state.ʽـ = (state.ˎˊ | state.m);
        state.ʽـ = (state.ˈᵔ ^ state.ʽـ);
        state.ʽـ = (state.ʽـ & (~state.ˋⁱ));
        state.ʽـ = (state.ˉʿ ^ state.ʽـ);
        state.i = (state.ʽـ ^ state.i);
        state.ʻˎ = (state.m ^ state.ʻˎ);
        state.י = (state.m ^ state.י);
        state.m = (state.ʼˈ & (~state.ˎˊ));
        state.m = (state.ʼˈ ^ state.m);
        state.ʽـ = (state.ˋˉ & (~state.m));
        state.ˉʿ = (state.ˎˊ | state.ʼˈ);
        state.ˉʿ = (state.ʼˈ ^ state.ˉʿ);
        state.ˉʿ = (state.ˋⁱ & (~state.ˉʿ));
        state.ˉʿ = (state.ˈᵔ ^ state.ˉʿ);
        state.ʽـ = (state.ˉʿ ^ state.ʽـ);
        state.ˉʿ = (state.ˋⁱ | state.ʼˈ);
        state.ˉʿ = (state.י ^ state.ˉʿ);
        state.ˉʿ = (state.ˋˉ & state.ˉʿ);
        state.ˉʿ = (state.m ^ state.ˉʿ);
        state.ʼˈ = (state.ˎˊ | state.ʼˈ);
        state.ʼˈ = (state.ⁱⁱ ^ state.ʼˈ);
        state.ʼˈ = (state.ˋⁱ | state.ʼˈ);
        state.ʼˈ = (state.ʻˎ ^ state.ʼˈ);
        state.ʼˈ = (state.ʼˈ ^ state.ˋˉ);
        state.ʻˎ = (state.ʻˈ & (~state.ٴˉ));
        state.ʻˎ = (state.ﾞﹳ ^ state.ʻˎ);
        state.ⁱⁱ = (state.ʿⁱ | state.ʻˎ);
        state.ⁱⁱ = (state.ʿʽ ^ state.ⁱⁱ);
        state.ʻˎ = (state.ʿⁱ | state.ʻˎ);
        state.ʻˎ = (state.ٴˉ ^ state.ʻˎ);
        state.ʿʽ = (state.ʻˈ & (~state.ˋˉ));
        state.ʿʽ = (state.ʾˈ ^ state.ʿʽ);
        state.ʿʽ = (state.ʿⁱ | state.ʿʽ);
        state.ʿʽ = (state.ˋᵔ ^ state.ʿʽ);
        state.ﾞﹳ = (state.ʻˈ & (~state.ﾞﹳ));
        state.ﾞﹳ = (state.o ^ state.ﾞﹳ);
        state.ﾞﹳ = (state.ʿⁱ | state.ﾞﹳ);
        state.ﾞﹳ = (state.l ^ state.ﾞﹳ);
        // ˋˉ ^ (ʻˈ & ~ˋˉ) equals ˋˉ | ʻˈ. With ʻˈ = 0110 and ˋˉ = 1100, l goes 0010 then 1110.
        state.l = (state.ʻˈ & (~state.ˋˉ));
        state.l = (state.ˋˉ ^ state.l);
        state.o = (state.l & (~state.ʿⁱ));
        state.o = (state.ʻˈ ^ state.o);
        state.l = (state.ʿⁱ | state.l);
        state.ٴˉ = (state.ʻˈ & state.ٴˉ);
        state.ٴˉ = (state.ˋˉ ^ state.ٴˉ);
        state.l = (state.ٴˉ ^ state.l);
        state.ˋᵔ = (state.ʿⁱ | state.ٴˉ);
        state.ˋᵔ = (state.ʻᵢ ^ state.ˋᵔ);
        state.ʾˈ = (state.ʻˈ & (~state.ˋˉ));
        state.ʾˈ = (state.ʿⁱ | state.ʾˈ);
        state.ʾˈ = (state.ᵔʼ ^ state.ʾˈ);
        state.a = (state.ʻˈ & state.a);
        state.a = (state.ˉٴ ^ state.a);
        state.a = (state.ʿⁱ & state.a);
        state.a = (state.ʻᵢ ^ state.a);
        state.ˏᵔ = (state.n ^ state.ˏᵔ);
        state.ˏᵔ = (state.ˊᴵ | state.ˏᵔ);
        state.ˏᵔ = (state.ʻˏ ^ state.ˏᵔ);
        state.ˏᵔ = (state.ˏᵔ & state.ˑﾞ);
        state.ˏᵔ = (state.ʾʼ ^ state.ˏᵔ);
        // ᵢ takes the ˏᵔ chain by XOR and is then split against ـˎ. With ᵢ = 1100 and ـˎ = 1010:
        // ˏᵔ = 0100, ʾʼ = 0010, ʻᵢ = 0110, m = 1000. י, taken as ـˎ & ~m, is 0010. ـᵔ further down
        // is 1110.
        state.ᵢ = (state.ˏᵔ ^ state.ᵢ);
        state.ˏᵔ = (state.ᵢ & (~state.ـˎ));
        state.ʾʼ = (state.ـˎ & (~state.ᵢ));
        state.ʻˏ = (state.ʾʼ & (~state.ˋʿ));
        state.ʻˏ = (state.ʾʼ ^ state.ʻˏ);
        state.ʻˏ = (state.ʻˏ & (~state.ᵎ));
        state.ʾʼ = (state.ʾʼ & (~state.ˋʿ));
        state.ʾʼ = (state.ˏᵔ ^ state.ʾʼ);
        state.n = (state.ʾʼ & (~state.ᵎ));
        state.ʾʼ = (state.ʾʼ & (~state.ᵎ));
        state.ʻᵢ = (state.ᵢ ^ state.ـˎ);
        state.ᵔʼ = (state.ʻᵢ & (~state.ˋʿ));
        state.m = (state.ᵢ & state.ـˎ);
        state.י = (state.ـˎ & (~state.m));
        state.ᴵⁱ = (state.י ^ state.ᴵⁱ);
        state.ˈᵔ = (state.ˋʿ | state.י);
        state.ˈᵔ = (state.ˏᵔ ^ state.ˈᵔ);
        state.ˈᵔ = (state.ˈᵔ ^ state.ᵎ);
        state.ˎᵢ = (state.י ^ state.ˎᵢ);
        state.ʿٴ = (state.ˎᵢ & (~state.ᵎ));
        state.ʾʼ = (state.ˎᵢ ^ state.ʾʼ);
        state.ʽʿ = (state.m ^ state.ʽʿ);
        state.k = (state.ʽʿ ^ state.k);
        state.ⁱʻ = (state.m & (~state.ˋʿ));
        state.ⁱʻ = (state.ⁱʻ & (~state.ᵎ));
        state.ⁱʻ = (state.י ^ state.ⁱʻ);
        state.י = (state.ˋʿ | state.m);
        state.ـᵔ = (state.ـˎ | state.ᵢ);
        state.ˑˊ = (state.ـᵔ & (~state.ˋʿ));
        // יᵢ = ـᵔ ^ (ˋʿ | ـᵔ) reduces to ˋʿ & ~ـᵔ before ᵎ is XORed in. With ˋʿ = 0011 and ـᵔ =
        // 1110, that is 0001.
        state.יᵢ = (state.ˋʿ | state.ـᵔ);
        state.יᵢ = (state.ـᵔ ^ state.יᵢ);
        state.יᵢ = (state.יᵢ ^ state.ᵎ);
        state.ˎⁱ = (state.ˋʿ | state.ـᵔ);
        state.ˎⁱ = (state.ˏᵔ ^ state.ˎⁱ);
        state.ٴᵔ = (state.ˎⁱ ^ state.ٴᵔ);
        state.ˎⁱ = (state.ـᵔ & (~state.ˋʿ));
        state.ˎⁱ = (state.m ^ state.ˎⁱ);
        state.ˎⁱ = (state.ˎⁱ & (~state.ᵎ));
        // Recomputing ˏᵔ from ـᵔ & ~ـˎ gives ᵢ & ~ـˎ again, the same value it got at the start of
        // this group.
        state.ˏᵔ = (state.ـᵔ & (~state.ـˎ));
        state.n = (state.ˏᵔ ^ state.n);
        state.ᵔʼ = (state.ˏᵔ ^ state.ᵔʼ);
        state.ʼᵔ = (state.ᵔʼ ^ state.ʼᵔ);
        state.ᵔʼ = (state.ᵎ & (~state.ᵔʼ));
        state.ᵔʼ = (state.ˎᵢ ^ state.ᵔʼ);
        state.ˎᵢ = (state.ˋʿ | state.ˏᵔ);
        state.ˎᵢ = (state.m ^ state.ˎᵢ);
        state.ʿٴ = (state.ˎᵢ ^ state.ʿٴ);
        state.ˑˊ = (state.ˏᵔ ^ state.ˑˊ);
        state.ˑˊ = (state.ᵎ | state.ˑˊ);
        state.ˑˊ = (state.ʽʿ ^ state.ˑˊ);
        state.ـᵔ = (state.ˋʿ | state.ـᵔ);
        state.ـᵔ = (state.ʻᵢ ^ state.ـᵔ);
        state.ˎⁱ = (state.ـᵔ ^ state.ˎⁱ);
        state.ʻᵎ = (state.ᴵ & state.ʻᵎ);
        state.ʻᵎ = (state.ﾞﾞ ^ state.ʻᵎ);
        state.ˈᵢ = (state.ʻᵎ | state.ˈᵢ);
        state.ˈᵢ = (state.ـˉ ^ state.ˈᵢ);
        // ʼﹶ takes the ˈᵢ chain by XOR and, with ﹳˈ, ᵢᐧ and ˎﹶ, feeds the block that follows.
        state.ʼﹶ = (state.ˈᵢ ^ state.ʼﹶ);
        state.ˈᵢ = (state.ﹳˈ & state.ʼﹶ);
        state.ـˉ = (state.ﹳˈ & (~state.ˈᵢ));
        state.ـˉ = (state.ᵢᐧ | state.ـˉ);
        state.ـˉ = (state.ˎﹶ & state.ـˉ);
        state.ﹳˏ = (state.ˈᵢ ^ state.ﹳˏ);
        state.ﹳˏ = (state.ˎﹶ & (~state.ﹳˏ));
        state.ˆʽ = (state.ﹳˏ ^ state.ˆʽ);
        state.ˆʽ = (state.ˊˆ | state.ˆʽ);
        state.ﹳˏ = (state.ˈᵢ & (~state.ᵢᐧ));
        state.ﹳˏ = (state.ˈᵢ ^ state.ﹳˏ);
        state.ˈᵢ = (state.ˎﹶ & state.ﹳˏ);
        state.ﹳˏ = (state.ˎﹶ & (~state.ﹳˏ));
        state.ʻᵎ = (state.ʼﹶ ^ state.ﹳˈ);
        // ﾞﾞ and ᴵ both get ᵢᐧ | ʻᵎ. XORing ʻᵎ back out leaves ᵢᐧ & ~ʻᵎ in ᴵ before ˎﹶ masks it.
        state.ﾞﾞ = (state.ᵢᐧ | state.ʻᵎ);
        state.ᴵ = (state.ᵢᐧ | state.ʻᵎ);
        state.ᴵ = (state.ʻᵎ ^ state.ᴵ);
        state.ᴵ = (state.ˎﹶ & (~state.ᴵ));
        state.ـᵔ = (state.ʻᵎ & (~state.ᵢᐧ));
        state.ـᵔ = (state.ʻᵎ ^ state.ـᵔ);
        state.ˈᵢ = (state.ـᵔ ^ state.ˈᵢ);
        state.ـˉ = (state.ـᵔ ^ state.ـˉ);
        state.ᵢᵎ = (state.ʻᵎ ^ state.ᵢᵎ);
        state.ᴵ = (state.ᵢᵎ ^ state.ᴵ);
        state.ᴵ = (state.ˆﹶ | state.ᴵ);
        state.ᴵ = (state.ـˉ ^ state.ᴵ);
        state.ᴵ = (state.ˊˆ | state.ᴵ);
        // ـˉ must read ᵢᵎ before the next step clears the bits where ˎﹶ is set. With ᵢᵎ = 0110 and
        // ˎﹶ = 0011, ـˉ is 0010 and ᵢᵎ becomes 0100.
        state.ـˉ = (state.ˎﹶ & state.ᵢᵎ);
        state.ᵢᵎ = (state.ᵢᵎ & (~state.ˎﹶ));
        state.ʻᵎ = (state.ᵢᐧ | state.ʻᵎ);
        state.ʻᵎ = (state.ʼﹶ ^ state.ʻᵎ);
        state.ـᵔ = (state.ʼﹶ & (~state.ﹳˈ));
        state.ـᵔ = (state.ـᵔ ^ state.ᵢᐧ);
        state.ᵢᵎ = (state.ـᵔ ^ state.ᵢᵎ);
        state.ʻᵢ = (state.ᵢᐧ | state.ʼﹶ);
        state.ʻᵢ = (state.ˎﹶ & (~state.ʻᵢ));
        state.ʻᵢ = (state.ʻᵎ ^ state.ʻᵢ);
        state.ʻᵢ = (state.ʻᵢ & (~state.ˆﹶ));
        state.ʻᵎ = (state.ʼﹶ | state.ﹳˈ);
        state.ʽʿ = (state.ˎﹶ & state.ʻᵎ);
        state.ʽʿ = (state.ـᵔ ^ state.ʽʿ);
        state.ʻᵢ = (state.ʽʿ ^ state.ʻᵢ);
        // ʻᵎ held ʼﹶ | ﹳˈ for the ʽʿ step. Clearing ﹳˈ now leaves ʼﹶ & ~ﹳˈ.
        state.ʻᵎ = (state.ʻᵎ & (~state.ﹳˈ));
        state.ـˉ = (state.ʻᵎ ^ state.ـˉ);
        state.ـˉ = (state.ˆﹶ | state.ـˉ);
        state.ـˉ = (state.ˈᵢ ^ state.ـˉ);
        state.ـˉ = (state.ˊˆ & state.ـˉ);
        state.ˊˉ = (state.ʼﹶ | state.ˊˉ);
        state.ˊˉ = (state.ˉˏ ^ state.ˊˉ);
        state.ʼˋ = (state.ˊˉ ^ state.ʼˋ);
        state.ˊˉ = (state.ʼי | state.ʼˋ);
        state.ʼᵔ = (state.ʼˋ & (~state.ʼᵔ));
        state.ʼᵔ = (state.ʾʼ ^ state.ʼᵔ);
        state.ᴵⁱ = (state.ʼˋ & state.ᴵⁱ);
        state.ᴵⁱ = (state.ʻˏ ^ state.ᴵⁱ);
        state.ᴵⁱ = (state.ᴵⁱ | state.ˋˎ);
        // Several fields come from ʼˋ and ᵎⁱ. With ʼˋ = 1100 and ᵎⁱ = 1010: ʻˏ = 0100; ʾʼ and n
        // both = 1110; ˎⁱ = 1000; ᵔʼ = 0010. ⁱʻ, taken as ᵎⁱ & ~ᵔʼ, is 1000. k at the end of this
        // block is 0110.
        state.ʻˏ = (state.ʼˋ & (~state.ᵎⁱ));
        state.ʾʼ = (state.ᵎⁱ | state.ʻˏ);
        state.ʻˊ = (state.ʼˋ & (~state.ʻˊ));
        state.ʻˊ = (state.ʿٴ ^ state.ʻˊ);
        state.י = (state.ʼˋ & (~state.י));
        state.י = (state.n ^ state.י);
        state.י = (state.ˋˎ | state.י);
        state.n = (state.ᵎⁱ | state.ʼˋ);
        state.ⁱʻ = (state.ʼˋ & state.ⁱʻ);
        state.ⁱʻ = (state.ˈᵔ ^ state.ⁱʻ);
        state.ᴵⁱ = (state.ⁱʻ ^ state.ᴵⁱ);
        // ᐧﹶ served as a mask many times above and is only now updated. Reads of ᐧﹶ near the end
        // of the method see this new value.
        state.ᐧﹶ = (state.ᴵⁱ ^ state.ᐧﹶ);
        state.ˎⁱ = (state.ʼˋ & (~state.ˎⁱ));
        state.ˎⁱ = (state.ᵔʼ ^ state.ˎⁱ);
        state.י = (state.ˎⁱ ^ state.י);
        state.י = (state.י ^ state.ﹳˈ);
        state.ˎⁱ = (state.ʼˋ & state.ᵎⁱ);
        state.ᵔʼ = (state.ᵎⁱ & (~state.ʼˋ));
        state.ᴵⁱ = (state.ʼי & (~state.ᵔʼ));
        state.ⁱʻ = (state.ᵎⁱ & (~state.ᵔʼ));
        state.ٴᵔ = (state.ʼˋ & state.ٴᵔ);
        state.ٴᵔ = (state.יᵢ ^ state.ٴᵔ);
        state.ٴᵔ = (state.ˋˎ | state.ٴᵔ);
        state.ٴᵔ = (state.ʻˊ ^ state.ٴᵔ);
        state.ᴵﹶ = (state.ٴᵔ ^ state.ᴵﹶ);
        state.k = (state.ʼˋ & state.k);
        state.k = (state.ˑˊ ^ state.k);
        state.k = (state.k & (~state.ˋˎ));
        state.k = (state.ʼᵔ ^ state.k);
        state.ﹶᵎ = (state.k ^ state.ﹶᵎ);
        state.k = (state.ʼˋ ^ state.ᵎⁱ);
        state.ᴵʾ = (state.ʼﹶ | state.ᴵʾ);
        state.ᴵʾ = (state.ˊⁱ ^ state.ᴵʾ);
        state.ᐧˈ = (state.ᴵʾ ^ state.ᐧˈ);
        state.ᴵʾ = (state.ʼﹶ & (~state.ᵢᐧ));
        state.ᴵʾ = (state.ﹳˈ ^ state.ᴵʾ);
        state.ﹳˏ = (state.ᴵʾ ^ state.ﹳˏ);
        state.ᴵʾ = (state.ᵢᐧ | state.ʼﹶ);
        state.ᴵʾ = (state.ʼﹶ ^ state.ᴵʾ);
        state.ˊⁱ = (state.ˎﹶ & (~state.ᴵʾ));
        state.ˊⁱ = (state.ﾞﾞ ^ state.ˊⁱ);
        state.ˊⁱ = (state.ˆﹶ | state.ˊⁱ);
        state.יᵎ = (state.ʼﹶ | state.יᵎ);
        state.יᵎ = (state.c ^ state.יᵎ);
        // After ﹶﹳ is updated, it masks b, h, ٴˉ, ʾˈ, l and ﾞᐧ as ﹶﹳ & x, keeping each old value
        // only where ﹶﹳ is set. o is the exception: it is taken as ﹶﹳ & ~o.
        state.ﹶﹳ = (state.יᵎ ^ state.ﹶﹳ);
        state.b = (state.ﹶﹳ & state.b);
        state.b = (state.ʻˎ ^ state.b);
        state.b = (state.ⁱˑ & state.b);
        state.h = (state.ﹶﹳ & state.h);
        state.h = (state.ﾞﹳ ^ state.h);
        state.h = (state.h | state.ⁱˑ);
        state.ٴˉ = (state.ﹶﹳ & state.ٴˉ);
        state.ٴˉ = (state.ʽᵔ ^ state.ٴˉ);
        state.ٴˉ = (state.ⁱˑ | state.ٴˉ);
        state.ʾˈ = (state.ﹶﹳ & state.ʾˈ);
        state.ʾˈ = (state.ⁱⁱ ^ state.ʾˈ);
        state.ʾˈ = (state.ʾˈ & (~state.ⁱˑ));
        state.l = (state.ﹶﹳ & state.l);
        state.l = (state.ʿʽ ^ state.l);
        state.ٴˉ = (state.l ^ state.ٴˉ);
        state.ˉ = (state.ٴˉ ^ state.ˉ);
        state.o = (state.ﹶﹳ & (~state.o));
        state.o = (state.ˋᵔ ^ state.o);
        state.h = (state.o ^ state.h);
        state.ˑﾞ = (state.h ^ state.ˑﾞ);
        // h = ﹶᵎ ^ (ﹶᵎ & ~ˑﾞ) equals ﹶᵎ & ˑﾞ. With ﹶᵎ = 1100 and ˑﾞ = 1010: h = 1000, ˋᵔ = 1110,
        // ٴˉ = 0110, l = 0100. None of these four is read again in this method.
        state.h = (state.ﹶᵎ & (~state.ˑﾞ));
        state.h = (state.ﹶᵎ ^ state.h);
        state.ˋᵔ = (state.ˑﾞ | state.ﹶᵎ);
        state.ٴˉ = (state.ﹶᵎ ^ state.ˑﾞ);
        state.l = (state.ﹶᵎ & (~state.ˑﾞ));
        state.b = (state.o ^ state.b);
        state.ʽי = (state.b ^ state.ʽי);
        state.ﾞᐧ = (state.ﹶﹳ & state.ﾞᐧ);
        state.ﾞᐧ = (state.a ^ state.ﾞᐧ);
        state.ʾˈ = (state.ﾞᐧ ^ state.ʾˈ);
        state.ﾞʾ = (state.ʾˈ ^ state.ﾞʾ);
        state.ʾˈ = (state.ﹶᵎ | state.ﾞʾ);
        state.ﾞᐧ = (state.ﹶᵎ & (~state.ﾞʾ));
        state.יʻ = (state.יʻ & (~state.ʼﹶ));
        state.יʻ = (state.ﹶי ^ state.יʻ);
        state.ʾˋ = (state.יʻ ^ state.ʾˋ);
        // Fields are split from יˑ and the new ʾˋ. With יˑ = 1100 and ʾˋ = 1010: ﹶי = 0110; b =
        // 0100; o and ʿʽ both = 1110; ⁱⁱ = 0010. ʽᵔ, taken as ʾˋ & ~ⁱⁱ, equals ʾˋ & יˑ = 1000.
        state.יʻ = (state.ᵔʽ & state.ʾˋ);
        state.ﹶי = (state.יˑ ^ state.ʾˋ);
        state.a = (state.ᵔʽ & state.ﹶי);
        state.b = (state.יˑ & (~state.ʾˋ));
        state.o = (state.ʾˋ | state.b);
        state.ʿʽ = (state.יˑ | state.ʾˋ);
        state.ⁱⁱ = (state.ʾˋ & (~state.יˑ));
        state.ʽᵔ = (state.ʾˋ & (~state.ⁱⁱ));
        state.ﾞﹳ = (state.ᵢʿ & (~state.ⁱⁱ));
        state.ʻˎ = (state.ʼﹶ & (~state.ᵢᐧ));
        state.יᵎ = (state.ʻˎ & (~state.ˎﹶ));
        state.יᵎ = (state.ˆﹶ | state.יᵎ);
        state.יᵎ = (state.ᵢᵎ ^ state.יᵎ);
        state.ˆʽ = (state.יᵎ ^ state.ˆʽ);
        // ʽⁱ takes ˆʽ by XOR, then gates ˉʿ, ﾞⁱ, ˊʾ and ـʽ in turn before each is combined with
        // its partner.
        state.ʽⁱ = (state.ˆʽ ^ state.ʽⁱ);
        state.ˉʿ = (state.ʽⁱ & (~state.ˉʿ));
        state.ˉʿ = (state.ʽـ ^ state.ˉʿ);
        // ʽˆ was already updated once earlier in this call. It now takes a second XOR, so reads
        // after this point see both updates.
        state.ʽˆ = (state.ˉʿ ^ state.ʽˆ);
        state.ˉʿ = (state.ʽˆ & (~state.ᴵﹶ));
        state.ʽـ = (state.ʽי | state.ʽˆ);
        state.ˆʽ = (state.ʽˆ & state.ᴵﹶ);
        state.ﾞⁱ = (state.ʽⁱ & (~state.ﾞⁱ));
        state.ﾞⁱ = (state.i ^ state.ﾞⁱ);
        state.ﾞⁱ = (state.ﾞⁱ ^ state.ʼﹶ);
        state.i = (state.ﾞⁱ & state.י);
        state.ˊʾ = (state.ʽⁱ & (~state.ˊʾ));
        state.ˊʾ = (state.ʼˈ ^ state.ˊʾ);
        // ᵔˎ also gets a second XOR in the same call. The ᴵˆ block further down reads this new
        // value.
        state.ᵔˎ = (state.ˊʾ ^ state.ᵔˎ);
        state.ˊʾ = (state.ᵔˎ & (~state.ﹶᵎ));
        state.ʼˈ = (state.ﹶᵎ | state.ᵔˎ);
        state.ـʽ = (state.ʽⁱ & state.ـʽ);
        state.ـʽ = (state.j ^ state.ـʽ);
        state.ᐧˉ = (state.ـʽ ^ state.ᐧˉ);
        state.ـʽ = (state.ᐧˉ & (~state.ˑﾞ));
        state.j = (state.ˑﾞ | state.ᐧˉ);
        state.ʻˎ = (state.ˎﹶ & state.ʻˎ);
        state.ʻˎ = (state.ᴵʾ ^ state.ʻˎ);
        state.ʻˎ = (state.ˆﹶ | state.ʻˎ);
        state.ʻˎ = (state.ﹳˏ ^ state.ʻˎ);
        state.ـˉ = (state.ʻˎ ^ state.ـˉ);
        // ʾ is updated here and then appears as the first operand in most masks up to the ᴵˆ step.
        state.ʾ = (state.ـˉ ^ state.ʾ);
        state.ـˉ = (state.ʾ & (~state.ʿʽ));
        state.ـˉ = (state.ᵔʽ & state.ـˉ);
        state.ﹳˏ = (state.ʾ & (~state.ʾˋ));
        state.ﹳˏ = (state.ᵔʽ | state.ﹳˏ);
        state.ʿʽ = (state.ʿʽ ^ state.ʾ);
        state.ـˉ = (state.ʿʽ ^ state.ـˉ);
        state.ᴵʾ = (state.ʾ & state.יˑ);
        state.ᴵʾ = (state.ʾˋ ^ state.ᴵʾ);
        state.ᴵʾ = (state.ᵔʽ & state.ᴵʾ);
        state.יᵎ = (state.ʾ & (~state.ⁱⁱ));
        state.יᵎ = (state.b ^ state.יᵎ);
        state.ᵢᵎ = (state.ᵔʽ & state.יᵎ);
        state.ᵢᵎ = (state.ʽᵔ ^ state.ᵢᵎ);
        state.c = (state.ʾ & state.o);
        state.c = (state.יˑ ^ state.c);
        state.יʻ = (state.c ^ state.יʻ);
        state.יʻ = (state.ᵢʿ & state.יʻ);
        // c and ﾞﾞ start from ˎˊ | ʾ | ˑᵎ. XORing ʾ back out leaves (ˎˊ | ˑᵎ) & ~ʾ in c. With ˎˊ =
        // 1000, ˑᵎ = 0010 and ʾ = 1100, ﾞﾞ is 1110 and c ends as 0010.
        state.c = (state.ˎˊ | state.ʾ);
        state.ﾞﾞ = (state.ˑᵎ | state.c);
        state.c = (state.ˑᵎ | state.c);
        state.c = (state.ʾ ^ state.c);
        state.ʼᵔ = (state.ʾ & (~state.יˑ));
        state.ʼᵔ = (state.ﹶי ^ state.ʼᵔ);
        state.ˑˊ = (state.ᵔʽ & state.ʼᵔ);
        state.ʼᵔ = (state.ʼᵔ & (~state.ᵔʽ));
        state.ٴᵔ = (state.ʾ & (~state.ʽᵔ));
        state.ٴᵔ = (state.ʾˋ ^ state.ٴᵔ);
        state.ʻˊ = (state.ʾ & state.ˎˊ);
        state.יᵢ = (state.ʻˊ & (~state.יˑ));
        state.יᵢ = (state.יﾞ ^ state.יᵢ);
        state.יᵢ = (state.יᵢ & (~state.ʼٴ));
        state.ˈᵔ = (state.ʻˊ & (~state.ˑᵎ));
        state.ʿٴ = (state.ʻˊ ^ state.ˑᵎ);
        state.ʿٴ = (state.ʿٴ | state.יˑ);
        state.ʿٴ = (state.ʻˊ ^ state.ʿٴ);
        state.ʿٴ = (state.ʼٴ | state.ʿٴ);
        state.ˉˏ = (state.ʾ & (~state.ⁱⁱ));
        state.ˉˏ = (state.ⁱⁱ ^ state.ˉˏ);
        state.ˉˏ = (state.ˉˏ & (~state.ᵔʽ));
        state.ˉˏ = (state.יᵎ ^ state.ˉˏ);
        state.ﾞﹳ = (state.ˉˏ ^ state.ﾞﹳ);
        state.ˉˏ = (state.ˎˊ ^ state.ʾ);
        state.ﾞﾞ = (state.ˉˏ ^ state.ﾞﾞ);
        state.יᵎ = (state.יˑ & state.ﾞﾞ);
        state.יᵎ = (state.ʼٴ | state.יᵎ);
        state.ﾞﾞ = (state.יˑ & (~state.ﾞﾞ));
        state.ˈᵢ = (state.ˑᵎ | state.ˉˏ);
        state.ʻᵎ = (state.ˈᵢ | state.יˑ);
        state.ʻᵎ = (state.c ^ state.ʻᵎ);
        state.ʿٴ = (state.ʻᵎ ^ state.ʿٴ);
        state.ʿٴ = (state.ᐧˈ & state.ʿٴ);
        state.ˈᵢ = (state.ˈᵢ & (~state.יˑ));
        state.ʻᵎ = (state.ʾ & (~state.ˎˊ));
        state.ﹳˎ = (state.ʻᵎ ^ state.ﹳˎ);
        state.ﹳˎ = (state.ﹳˎ & (~state.ʼٴ));
        state.c = (state.ʻᵎ ^ state.ˑᵎ);
        state.ʻᵎ = (state.ʾ & (~state.ʻᵎ));
        state.ʻᵎ = (state.ˑᵎ | state.ʻᵎ);
        state.ʻᵎ = (state.ʻˊ ^ state.ʻᵎ);
        state.ʻᵎ = (state.יˑ & (~state.ʻᵎ));
        state.ʻᵎ = (state.ˉˏ ^ state.ʻᵎ);
        state.ʽʿ = (state.ʾ & state.ⁱⁱ);
        state.ʽʿ = (state.ⁱⁱ ^ state.ʽʿ);
        state.ʽʿ = (state.ᵔʽ & (~state.ʽʿ));
        state.ʽʿ = (state.ʿʽ ^ state.ʽʿ);
        state.יʻ = (state.ʽʿ ^ state.יʻ);
        state.ʽʿ = (state.ʾ & (~state.יˑ));
        state.ʽʿ = (state.ʾˋ ^ state.ʽʿ);
        state.ʼᵔ = (state.ʽʿ ^ state.ʼᵔ);
        state.ʼᵔ = (state.ᵢʿ & (~state.ʼᵔ));
        state.ʿʽ = (state.ᵔʽ & (~state.ʽʿ));
        state.ʿʽ = (state.ٴᵔ ^ state.ʿʽ);
        state.ʿʽ = (state.ᵢʿ & state.ʿʽ);
        state.ٴᵔ = (state.ʾ & (~state.ﹶי));
        state.ٴᵔ = (state.ﹶי ^ state.ٴᵔ);
        state.a = (state.ٴᵔ ^ state.a);
        state.a = (state.ᵢʿ & (~state.a));
        state.a = (state.ᵢᵎ ^ state.a);
        state.a = (state.ˑٴ | state.a);
        state.ٴᵔ = (state.ᵔʽ & (~state.ٴᵔ));
        state.ᵢᵎ = (state.ʾ & (~state.b));
        state.ᵢᵎ = (state.ﹶי ^ state.ᵢᵎ);
        state.ᵢᵎ = (state.ᵔʽ | state.ᵢᵎ);
        state.ᵢᵎ = (state.ʽʿ ^ state.ᵢᵎ);
        state.ʿʽ = (state.ᵢᵎ ^ state.ʿʽ);
        state.a = (state.ʿʽ ^ state.a);
        // ʾᵎ takes a second XOR in this call, and the new value immediately masks ʽـ.
        state.ʾᵎ = (state.a ^ state.ʾᵎ);
        state.ʽـ = (state.ʾᵎ & state.ʽـ);
        state.a = (state.ʾ & (~state.יˑ));
        state.a = (state.ʽᵔ ^ state.a);
        state.ʽᵔ = (state.ᵔʽ & (~state.a));
        state.ʽᵔ = (state.a ^ state.ʽᵔ);
        state.a = (state.ʾ & state.ʾˋ);
        state.a = (state.ﹶי ^ state.a);
        state.ﹶי = (state.ᵔʽ & state.a);
        state.ﹶי = (state.יˑ ^ state.ﹶי);
        state.ﹶי = (state.ᵢʿ & state.ﹶי);
        state.ﹶי = (state.ᴵʾ ^ state.ﹶי);
        state.ﹶי = (state.ˑٴ | state.ﹶי);
        state.ﹳˏ = (state.a ^ state.ﹳˏ);
        state.ʼᵔ = (state.ﹳˏ ^ state.ʼᵔ);
        state.ﹶי = (state.ʼᵔ ^ state.ﹶי);
        state.ᴵˆ = (state.ﹶי ^ state.ᴵˆ);
        // ﹶי = ᵔˎ & ~ᴵˆ, so the following ᵔˎ & ~ﹶי reduces to ᵔˎ & ᴵˆ. With ᵔˎ = 1100 and ᴵˆ =
        // 1010, these are 0100 and 1000.
        state.ﹶי = (state.ᵔˎ & (~state.ᴵˆ));
        state.ʼᵔ = (state.ᵔˎ & (~state.ﹶי));
        state.ʼˈ = (state.ﹶי ^ state.ʼˈ);
        state.ʼˈ = (state.ʼˈ & (~state.ﾞʾ));
        state.ʼˈ = (state.ᴵˆ ^ state.ʼˈ);
        state.ﹳˏ = (state.ﹶᵎ | state.ﹶי);
        state.ﹳˏ = (state.ᵔˎ ^ state.ﹳˏ);
        state.ﹳˏ = (state.ﾞʾ | state.ﹳˏ);
        state.a = (state.ﹶᵎ | state.ﹶי);
        state.ᴵʾ = (state.ﹶי & (~state.ﹶᵎ));
        state.ʿʽ = (state.ᴵˆ & (~state.ᵔˎ));
        state.ᵢᵎ = (state.ﹶᵎ | state.ʿʽ);
        state.ʽʿ = (state.ﹶᵎ | state.ʿʽ);
        state.ʽʿ = (state.ʼᵔ ^ state.ʽʿ);
        state.ʼᵔ = (state.ᵔˎ | state.ʿʽ);
        state.ᵢᵎ = (state.ʼᵔ ^ state.ᵢᵎ);
        state.ᵢᵎ = (state.ﾞʾ | state.ᵢᵎ);
        state.ʼᵔ = (state.ʼᵔ & (~state.ﹶᵎ));
        state.ʼᵔ = (state.ᴵˆ ^ state.ʼᵔ);
        state.ᵢᵎ = (state.ʼᵔ ^ state.ᵢᵎ);
        state.ʿʽ = (state.ʿʽ & (~state.ﹶᵎ));
        state.ʿʽ = (state.ﹶי ^ state.ʿʽ);
        state.ﾞᐧ = (state.ʿʽ ^ state.ﾞᐧ);
        state.ʿʽ = (state.ᵔˎ | state.ᴵˆ);
        state.ˊʾ = (state.ʿʽ ^ state.ˊʾ);
        state.ʿʽ = (state.ﾞʾ & (~state.ˊʾ));
        state.ʿʽ = (state.ᴵˆ ^ state.ʿʽ);
        state.ﹳˏ = (state.ˊʾ ^ state.ﹳˏ);
        state.ˊʾ = (state.ᴵˆ ^ state.ﹶᵎ);
        state.ﹶי = (state.ˊʾ | state.ﾞʾ);
        state.ﹶי = (state.ᴵʾ ^ state.ﹶי);
        state.ˊʾ = (state.ˊʾ | state.ﾞʾ);
        state.ˊʾ = (state.ʿʽ ^ state.ˊʾ);
        state.ʿʽ = (state.ᴵˆ ^ state.ᵔˎ);
        state.a = (state.ʿʽ ^ state.a);
        state.ʾˈ = (state.a ^ state.ʾˈ);
        state.a = (state.ʾ & state.o);
        state.ٴᵔ = (state.a ^ state.ٴᵔ);
        state.ٴᵔ = (state.ᵢʿ & state.ٴᵔ);
        state.ٴᵔ = (state.ـˉ ^ state.ٴᵔ);
        state.ٴᵔ = (state.ٴᵔ & (~state.ˑٴ));
        state.ٴᵔ = (state.ﾞﹳ ^ state.ٴᵔ);
        // ˊᴵ is updated for the second time in the call and paired with ˉ. ٴᵔ and ﾞﹳ both get ˊᴵ &
        // ~ˉ, while ـˉ, a and ʼᵔ all get ˊᴵ & ˉ. None of these values, nor ʽʿ or ᴵʾ, is read again
        // in this method; they stay in the fields after the call returns.
        state.ˊᴵ = (state.ٴᵔ ^ state.ˊᴵ);
        state.ٴᵔ = (state.ˊᴵ & (~state.ˉ));
        state.ﾞﹳ = (state.ˊᴵ & (~state.ˉ));
        state.ـˉ = (state.ˊᴵ & state.ˉ);
        state.a = (state.ˊᴵ & state.ˉ);
        state.ʽʿ = (state.ˊᴵ & state.ᐧﹶ);
        state.ᴵʾ = (state.ˉ ^ state.ˊᴵ);
        state.ᴵʾ = (state.ᐧﹶ & state.ᴵʾ);
        state.ʼᵔ = (state.ˊᴵ & state.ˉ);
        state.o = (state.ʾ & state.o);
        state.o = (state.b ^ state.o);
        state.ˑˊ = (state.o ^ state.ˑˊ);
        state.ˑˊ = (state.ᵢʿ & (~state.ˑˊ));
        state.ˑˊ = (state.ʽᵔ ^ state.ˑˊ);
        state.ˑˊ = (state.ˑˊ & (~state.ˑٴ));
        state.ˑˊ = (state.יʻ ^ state.ˑˊ);
        state.ˋᵢ = (state.ˑˊ ^ state.ˋᵢ);
        // יʻ = (ˎˊ & ~ʾ) | ʾ reduces to ˎˊ | ʾ. With ˎˊ = 1010 and ʾ = 0110, ˑˊ is 1000 and יʻ is
        // 1110.
        state.ˑˊ = (state.ˎˊ & (~state.ʾ));
        state.יʻ = (state.ˑˊ | state.ʾ);
        state.ʽᵔ = (state.יʻ & (~state.ˑᵎ));
        state.ʽᵔ = (state.ˎˊ ^ state.ʽᵔ);
        state.ˈᵢ = (state.ʽᵔ ^ state.ˈᵢ);
        state.יᵎ = (state.ˈᵢ ^ state.יᵎ);
        state.ʿٴ = (state.יᵎ ^ state.ʿٴ);
        state.ʿٴ = (state.ʿٴ ^ state.ᵢᐧ);
        // יᵎ and o both get י | ʿٴ, and ˈᵢ and b both get ʿٴ & ~י. None of the four is read again
        // in this method.
        state.יᵎ = (state.י | state.ʿٴ);
        state.ˈᵢ = (state.ʿٴ & (~state.י));
        state.o = (state.י | state.ʿٴ);
        state.b = (state.ʿٴ & (~state.י));
        state.ﾞﾞ = (state.ʽᵔ ^ state.ﾞﾞ);
        state.יʻ = (state.יʻ & (~state.ˑᵎ));
        state.יʻ = (state.יʻ & (~state.יˑ));
        state.יʻ = (state.ˈᵔ ^ state.יʻ);
        state.יʻ = (state.ᐧˈ & (~state.יʻ));
        state.ﾞˏ = (state.ˑˊ ^ state.ﾞˏ);
        state.ﾞˏ = (state.ﾞˏ | state.יˑ);
        state.ﾞˏ = (state.ˑᵎ ^ state.ﾞˏ);
        state.ﾞˏ = (state.ʼٴ | state.ﾞˏ);
        state.ˈᵔ = (state.ˑᵎ | state.ˑˊ);
        state.ˈᵔ = (state.ˎˊ ^ state.ˈᵔ);
        state.ⁱⁱ = (state.יˑ & state.ˈᵔ);
        state.ⁱⁱ = (state.c ^ state.ⁱⁱ);
        state.ⁱⁱ = (state.ⁱⁱ & (~state.ʼٴ));
        state.ⁱⁱ = (state.ʻᵎ ^ state.ⁱⁱ);
        state.ˈᵔ = (state.ˈᵔ & (~state.יˑ));
        state.ˈᵔ = (state.ˉˏ ^ state.ˈᵔ);
        state.ﾞˏ = (state.ˈᵔ ^ state.ﾞˏ);
        state.ˈᵔ = (state.ˑˊ & (~state.ˑᵎ));
        state.ˈᵔ = (state.ˑˊ ^ state.ˈᵔ);
        state.ˈᵔ = (state.יˑ & state.ˈᵔ);
        state.ˈᵔ = (state.יﾞ ^ state.ˈᵔ);
        state.יᵢ = (state.ˈᵔ ^ state.יᵢ);
        state.יᵢ = (state.ᐧˈ & (~state.יᵢ));
        state.יᵢ = (state.ⁱⁱ ^ state.יᵢ);
        // ⁱˉ takes the יᵢ chain by XOR and is split against ʽי. With ⁱˉ = 1100 and ʽי = 1010: יᵢ
        // and ˈᵔ = 0100; ⁱⁱ = 0110; יﾞ and ʻᵎ = 1000.
        state.ⁱˉ = (state.יᵢ ^ state.ⁱˉ);
        state.יᵢ = (state.ⁱˉ & (~state.ʽי));
        state.ⁱⁱ = (state.ʽי ^ state.ⁱˉ);
        state.ˈᵔ = (state.ⁱˉ & (~state.ʽי));
        state.יﾞ = (state.ⁱˉ & state.ʽי);
        state.ʻᵎ = (state.ⁱˉ & state.ʽי);
        // The last value read is ˑˊ, which still holds ˎˊ & ~ʾ, so ـᵔ ends as ˉˏ ^ (ˑᵎ | (ˎˊ &
        // ~ʾ)).
        state.ـᵔ = (state.ˑᵎ | state.ˑˊ);
        state.ـᵔ = (state.ˉˏ ^ state.ـᵔ);
    }
}
