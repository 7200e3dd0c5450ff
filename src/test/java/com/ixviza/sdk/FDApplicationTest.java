package com.ixviza.sdk;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FDApplicationTest {

    @Test
    public void manifestCreatesTheSdkApplicationAndGetInstanceReturnsIt() {
        assertSame(RuntimeEnvironment.getApplication(), FDApplication.getInstance());
    }
}
