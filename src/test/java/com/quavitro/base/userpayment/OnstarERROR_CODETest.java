package com.quavitro.base.userpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnstarERROR_CODETest {

    /** The constants are shared by every failure: adding a message leaves them as they were. */
    @Test
    public void withMsgKeepsTheSharedStateAndEachCodeIsItsOwn() throws Exception {
        OnstarState shared = OnstarERROR_CODE.onstarCLIENT_AUTO_LOGIN_FAIL;
        String msg = shared.onstargetMsg();
        OnstarState first = shared.onstarwithMsg("a").onstarwithMsg("b");
        OnstarState second = shared.onstarwithMsg("c");

        assertEquals(msg, shared.onstargetMsg());
        assertEquals(msg + " a b", first.onstargetMsg());
        assertEquals(msg + " c", second.onstargetMsg());
        assertEquals(shared.onstargetCode(), first.onstargetCode());

        Set<Integer> codes = new HashSet<>();
        Field[] fields = OnstarERROR_CODE.class.getFields();
        for (Field field : fields) {
            assertTrue(field.getName(), codes.add(((OnstarState) field.get(null)).onstargetCode()));
        }
        assertEquals(19, codes.size());
    }
}
