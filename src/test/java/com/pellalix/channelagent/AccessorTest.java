/*
 * Tests how Accessor.Singleton() picks its channel and what the shared Accessor surface forwards
 * to the game. The class name comes from the manifest meta-data entry agent_class, read through
 * getApplicationInfo. When meta-data is null it comes from a string resource of that name. An
 * unknown class or a missing entry leads to DefaultChannel. The tests edit Robolectric's package
 * info in place and build new activities, so each starts from TestHost.reset.
 */
package com.pellalix.channelagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;

import com.pellalix.MainActivity;
import com.pellalix.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccessorTest {

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
    }

    private Bundle manifestMetaData() {
        Context app = RuntimeEnvironment.getApplication();
        // Returns the package's live meta-data Bundle, so an edit here changes what the next
        // activity's channel lookup reads.
        return shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void unknownOrMissingChannelClassFallsBackToDefault() throws Exception {
        // A name that loads no class gives the "default" AgentId.
        manifestMetaData().putString("agent_class", "com.pellalix.channel.NoSuchAgent");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("default", Accessor.Singleton().AgentId());

        // The singleton is cleared again so the second activity builds its channel anew.
        TestHost.reset();
        manifestMetaData().remove("agent_class");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Accessor.Singleton() instanceof DefaultChannel);
    }

    /** Names the channel class by a string resource, as a build without meta-data would. */
    public static class ResourceChannelActivity extends MainActivity {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public int getIdentifier(String name, String defType, String defPackage) {
                    // Only the name agent_class resolves, to id 1. getString ignores the id and
                    // always returns MainAgent's class name.
                    return "agent_class".equals(name) ? 1 : 0;
                }

                @Override
                public String getString(int id) {
                    return "com.pellalix.channel.s12.MainAgent";
                }
            };
        }
    }

    @Test
    public void withoutMetaDataTheStringResourceNamesTheChannel() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        // The activity is only built, not set up, and is made the main activity directly so
        // Singleton() sees its overridden resources.
        MainActivity.SetMainActivity(Robolectric.buildActivity(ResourceChannelActivity.class).get());
        assertEquals("s12", Accessor.Singleton().AgentId());
    }

    @Test
    public void restOfTheSurfaceForwardsToTheListenerOnceSet() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Accessor accessor = Accessor.Singleton();
        // This channel answers s12 for both AgentId and AccountVariant.
        assertEquals("s12", accessor.AgentId());
        assertEquals("s12", accessor.AccountVariant());
        assertFalse(accessor.SDKHasUpdateVoid());
        assertTrue(accessor.GetSdkInfo() != null);

        // Dropped while no listener is set.
        accessor.LogoutCallBack("0");
        accessor.InitCallBack("0");
        TestHost.Events events = new TestHost.Events();
        accessor.SetEventListener(events);
        accessor.LogoutCallBack("1");
        accessor.ChargeCallBack(new ChargeData());
        accessor.PayCallBack(new PayData());
        accessor.InitCallBack("0");
        // The earlier logout "0" is absent, so nothing sent before a listener is set is held for
        // it later.
        assertEquals(Arrays.asList("logout 1", "charge", "pay", "init 0"), events.events);
    }

    @Test
    public void applicationInfoCarriesMetaDataOrIsNull() {
        Context app = RuntimeEnvironment.getApplication();
        // The app's own package carries the manifest meta-data naming MainAgent.
        assertEquals("com.pellalix.channel.s12.MainAgent",
                Accessor.getApplicationInfo(app).metaData.getString("agent_class"));
        // For a package name the package manager does not know, getApplicationInfo returns null
        // rather than throwing.
        assertNull(Accessor.getApplicationInfo(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.pellalix.missing";
            }
        }));
    }
}
