/*
 * Pins down two code-module functions under Robolectric. maccutils._find_acc_code looks up an
 * account code by its setting among the rows in _acc_config. mdata._cleanvalue rewrites a string.
 */
package com.lorlaro.ipos5u;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.collections.Map;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Builds one account row in the shape the lookup reads: the setting under accsetting and the
     * code under kodeacc.
     */
    private static Map.MyMap account(String setting, String code) {
        Map.MyMap m = new Map.MyMap();
        m.put("accsetting", setting);
        m.put("kodeacc", code);
        return m;
    }

    @Test
    public void findAccCodeAnswersTheFirstMatchingCode() throws Exception {
        // Resets the module's globals first, so the lookup made before any row is added must
        // answer an empty string.
        maccutils._process_globals();
        assertEquals("", maccutils._find_acc_code(null, "kas"));
        maccutils._acc_config.getObject().add(account("bank", "1-102"));
        maccutils._acc_config.getObject().add(account("kas", "1-101"));
        // A second kas row: the lookup must keep the first match, 1-101, and not the later 1-999.
        maccutils._acc_config.getObject().add(account("kas", "1-999"));
        assertEquals("1-101", maccutils._find_acc_code(null, "kas"));
        assertEquals("1-102", maccutils._find_acc_code(null, "bank"));
        // Matching is case-sensitive, so KAS finds no row and gives an empty string.
        assertEquals("", maccutils._find_acc_code(null, "KAS"));
    }

    @Test
    public void cleanValueTurnsSpacesAndNullsIntoZero() throws Exception {
        // Null, the space and null each become 0, giving three zeros.
        assertEquals("000", mdata._cleanvalue(null, "Null null"));
        assertEquals("Nu0ll", mdata._cleanvalue(null, "Nu ll"));
        // Only the spellings Null and null are replaced, so NULL is left as it is.
        assertEquals("NULL", mdata._cleanvalue(null, "NULL"));
    }
}
