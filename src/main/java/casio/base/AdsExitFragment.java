/*
 * Shows a dialog holding an ad view handed in through newInstance and asks whether to leave the
 * host activity. onViewCreated moves the ad view into the container layout, wires cancel to close
 * the dialog only, and wires exit to close it and finish the activity. onDestroyView detaches the
 * ad view from its parent, because Android refuses to add a view that still has a parent to
 * another one. If no ad view was set, the dialog closes at once; if the host is not a
 * BaseActivity, the activity is finished as well.
 */
package casio.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import casio.ads.BaseActivity;
import casio.base.fragment.WrapContentDialog;

import com.solriria.calc.casio.business.R;

public class AdsExitFragment extends WrapContentDialog {
    private View adView;

    public AdsExitFragment() {
    }

    public static AdsExitFragment newInstance(View adView) {
        AdsExitFragment fragment = new AdsExitFragment();
        // The view is kept in a field, not in the arguments Bundle, so a fragment the framework
        // recreates through the no-arg constructor has a null adView, and onViewCreated then
        // dismisses it.
        fragment.adView = adView;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adView == null) {
            dismiss();
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ViewGroup container = (ViewGroup) view.findViewById(R.id.container_ad);
            // Clears any earlier child before adding. addView succeeds only because onDestroyView
            // detached adView from the previous dialog's container.
            container.removeAllViews();
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        } else {
            dismiss();
            activity.finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ads_exit;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the ad view is free of this dialog's hierarchy and
        // can be passed to a later instance.
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }
}
