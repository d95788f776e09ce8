/*
 * Fills each declared field of three f objects by reflection from a fixed-seed Random. The third
 * object takes bit 0 from the first object's value and all other bits from the second's. Each
 * object is then run through n's ʿⁱ, and the test asserts that every field of the third still
 * equals that bit-wise mix of the other two.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class NTest {
    @Test
    public void mixingRoundWorksBitByBit() throws Exception {
        Field[] fields = f.class.getDeclaredFields();
        Random random = new Random(7);
        f first = new f();
        f second = new f();
        f mixed = new f();
        for (Field field : fields) {
            int a = random.nextInt();
            int b = random.nextInt();
            field.setInt(first, a);
            field.setInt(second, b);
            // Example: a = 5 and b = 8 give (5 & 1) | (8 & ~1) = 1 | 8 = 9.
            field.setInt(mixed, (a & 1) | (b & ~1));
        }
        new n(first).ʿⁱ(null, null);
        new n(second).ʿⁱ(null, null);
        new n(mixed).ʿⁱ(null, null);
        for (Field field : fields) {
            int expected = (field.getInt(first) & 1) | (field.getInt(second) & ~1);
            assertEquals(field.getName(), expected, field.getInt(mixed));
        }
    }
}
