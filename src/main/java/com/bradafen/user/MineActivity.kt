/*
 * Shows the activity_mine layout and otherwise passes lifecycle, touch and key callbacks on to the
 * framework unchanged, with NBS instrumentation calls around each of them.
 */
package com.bradafen.user

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The begin call comes before super.onCreate and the end call after setContentView, so the
        // measured span covers both framework creation and layout inflation.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine)
        NBSAppInstrumentation.activityCreateEndIns();
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The gesture is reported before dispatch, and the return value is super's result, so
        // touch handling is unaffected.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();

    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();

    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();

    }

    override fun onStop() {

        // Unlike the begin/end pairs above, stop is reported with a single call, made before
        // super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
