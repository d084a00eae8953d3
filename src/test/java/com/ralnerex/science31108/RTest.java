/*
 * Uses reflection to check that R's nested classes hold only ids whose top byte is 0x7f, with one
 * shared second byte per class. It also checks that no id repeats and that there are eight
 * distinct type bytes.
 */
package com.ralnerex.science31108;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHoldsDistinctAppIdsInItsOwnRange() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // A null receiver reads the field as a static int.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field sets the class's type byte, bits 16 to 23; 0x7f0a0003 gives
                    // 0x0a.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A non-null previous owner means two classes share a type byte.
            String other = typeOwners.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type with " + other, other == null);
        }
        assertEquals(8, typeOwners.size());
    }
}
