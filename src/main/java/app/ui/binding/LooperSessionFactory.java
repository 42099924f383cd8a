/*
 * Contract for creating a typed session on a given handler-thread looper and for releasing that
 * session later.
 */
package app.ui.binding;

import android.annotation.TargetApi;
import android.os.Looper;

@TargetApi(16)
public interface LooperSessionFactory<T extends SessionState> {
    LooperSession<T> createSession(Looper handlerThreadLooper, SessionOptions sessionOptions);

    void releaseSession(LooperSession<T> looperSession);
}
