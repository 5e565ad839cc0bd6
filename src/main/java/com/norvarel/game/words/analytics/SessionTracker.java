/*
 * Keeps one random session id that stays the same across resumes. The id is replaced after a long
 * gap.
 */
package com.norvarel.game.words.analytics;

import android.app.Activity;

import java.util.UUID;

// 距上次 resume 超过 30 分钟开始新会话
public class SessionTracker {

    /**
     * 30 minutes in milliseconds, that is 1,800,000.
     */
    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    /**
     * Empty until the first resume, so getSessionId returns "" before any activity resumes.
     */
    private static String sessionId = "";
    private static long lastResumeTime;

    public static synchronized void onActivityResume(Activity activity) {
        long now = System.currentTimeMillis();
        // The comparison is strict, so a gap of exactly 1,800,000 ms keeps the current session.
        if (sessionId.isEmpty() || now - lastResumeTime > SESSION_TIMEOUT) {
            sessionId = UUID.randomUUID().toString();
        }
        lastResumeTime = now;
    }

    public static synchronized String getSessionId() {
        return sessionId;
    }
}
