/*
 * A Cast session listener base that implements every session callback with only a debug log, so
 * subclasses override just the events they care about. Because it is abstract, it has to be
 * subclassed before it can be registered with the session manager.
 */
package com.ixtevo.fireplayer.view.implementation

import com.ixtevo.logutils.logD
import com.google.android.gms.cast.framework.Session

abstract class SessionManagerListener : com.google.android.gms.cast.framework.SessionManagerListener<Session> {
    override fun onSessionStarting(session: Session) {
        logD("onSessionStarting")
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        logD("onSessionStarted")
    }

    /**
     * Error codes, reasons and session ids passed to these callbacks are not logged, only the
     * event name.
     */
    override fun onSessionStartFailed(session: Session, error: Int) {
        logD("onSessionStartFailed")

    }

    override fun onSessionEnding(session: Session) {
        logD("onSessionEnding")

    }

    override fun onSessionEnded(session: Session, error: Int) {
        logD("onSessionEnded")

    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        logD("onSessionResuming")
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        logD("onSessionResumed")
    }

    override fun onSessionResumeFailed(session: Session, error: Int) {
        logD("onSessionResumeFailed")
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        logD("onSessionSuspended")
    }
}
