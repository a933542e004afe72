package com.solriria.calc.casio.business.photo.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solriria.calc.casio.business.R;

/**
 * The camera screen's controls: the flash toggle and the capture button, whose label and state
 * follow the screen's state (ready, offline, scanning).
 */
public class CameraControlView extends LinearLayout {
    private final ImageButton flashButton;
    private final Button captureButton;
    private State state = State.DEFAULT;
    private OnCaptureButtonClickListener listener;

    public CameraControlView(Context context) {
        this(context, null);
    }

    public CameraControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        flashButton = new ImageButton(context);
        flashButton.setId(R.id.btn_flash);
        flashButton.setContentDescription(context.getString(R.string.flash));
        flashButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.toggleFlash(v);
            }
        });
        captureButton = new Button(context);
        captureButton.setId(R.id.btn_capture);
        captureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCaptureButtonClick(v);
            }
        });
        addView(flashButton);
        addView(captureButton);
        setState(State.DEFAULT);
    }

    public State getState() {
        return state;
    }

    /**
     * While a picture is taken and scanned the capture button is off; offline it stays on, so a
     * tap can tell the user to connect.
     */
    public void setState(State state) {
        this.state = state;
        switch (state) {
            case PROCESSING:
                captureButton.setText(R.string.scanning);
                captureButton.setEnabled(false);
                break;
            case DISCONNECTED:
                captureButton.setText(R.string.offline);
                captureButton.setEnabled(true);
                break;
            default:
                captureButton.setText(R.string.scan);
                captureButton.setEnabled(true);
                break;
        }
    }

    public void setFlashIcon(int resId) {
        flashButton.setImageResource(resId);
    }

    public void setOnCaptureButtonClickListener(OnCaptureButtonClickListener listener) {
        this.listener = listener;
    }

    public enum State {
        DEFAULT, DISCONNECTED, PROCESSING
    }

    public interface OnCaptureButtonClickListener {
        boolean onCaptureButtonClick(View v);

        boolean toggleFlash(View v);
    }
}
