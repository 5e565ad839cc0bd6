/*
 * Checks the static QBaseInfoFacade: it gives fixed app identity values, keeps the session id
 * across a resume 29 minutes later but changes it after 31 more, and gives fixed fallbacks when no
 * QBaseInfo is registered.
 */
package com.norvarel.open.qbase.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvarel.framework.core.service.ServiceManager;
import com.norvarel.game.words.analytics.SessionTracker;
import com.norvarel.open.qbase.QBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QBaseInfoFacadeTest {

    @Test
    public void answersFromTheAppsQBaseInfo() {
        assertEquals("norvarel_words", QBaseInfoFacade.getAppIdentifier());
        assertEquals("official", QBaseInfoFacade.getChannelName());
        assertEquals("com.norvarel.game.words", QBaseInfoFacade.getPackageName());

        SessionTracker.onActivityResume(null);
        String session = QBaseInfoFacade.getSessionId();
        // The tracker must read a clock that idleFor advances, and the cut-off lies between 29 and
        // 31 minutes without a resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        SessionTracker.onActivityResume(null);
        assertEquals(session, QBaseInfoFacade.getSessionId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        SessionTracker.onActivityResume(null);
        assertNotEquals(session, QBaseInfoFacade.getSessionId());
    }

    @Test
    public void fallbacksWithoutQBaseInfo() {
        // A null entry makes getService return null, so the facade behaves as if no QBaseInfo
        // existed.
        ServiceManager.register(QBaseInfo.class, null);

        assertEquals("", QBaseInfoFacade.getAppIdentifier());
        assertEquals(10, QBaseInfoFacade.getRetryCount());
        assertFalse(QBaseInfoFacade.isReady());
    }
}
