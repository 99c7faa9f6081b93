package com.obmeno.citizen.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obmeno.citizen.R;

/**
 * A no-title dialog that shows a radio group of sources and an OK label. Tapping OK dismisses it
 * and passes the checked radio button id to an optional listener.
 */
public class SelectAvatarSourceDialog extends BaseDialog {
    private RadioGroup rgSource;
    private TextView tvOk;
    private OnSourceSelect sourceSelectListener;


    public SelectAvatarSourceDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        initDialog();
    }

    public SelectAvatarSourceDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    private void initDialog() {
        setContentView(R.layout.dialog_select_avatar_source);
        sizeDialog();
        rgSource = (RadioGroup) findViewById(R.id.rgSource);
        tvOk = (TextView) findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the listener runs. Getting the checked id still works
                // after dismiss.
                dismiss();
                if (sourceSelectListener != null) {
                    // getCheckedRadioButtonId returns -1 when no button is checked.
                    sourceSelectListener.onSourceSelect(rgSource.getCheckedRadioButtonId());
                }
            }
        });
        // The back key cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void setSourceSelectListener(OnSourceSelect sourceSelectListener) {
        this.sourceSelectListener = sourceSelectListener;
    }

    public interface OnSourceSelect {
        void onSourceSelect(int checkedRadioButtonId);
    }
}
