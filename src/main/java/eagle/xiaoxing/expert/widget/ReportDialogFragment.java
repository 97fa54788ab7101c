/*
 * Shows a dialog that fills the window with five report reasons the user can toggle, then passes
 * the chosen reasons to a DialogListener as a comma-separated string of indices. ButterKnife binds
 * the five selection fields and the cancel and submit handlers in onViewCreated. Each
 * ReportSelectionView uses this fragment's onClick to flip its selected state, and that state
 * decides how the view draws itself. submit reads the five states in a fixed order. The listener
 * is set through setListener; without one, submit only dismisses the dialog.
 */
package eagle.xiaoxing.expert.widget;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import eagle.xiaoxing.expert.R;

public class ReportDialogFragment extends DialogFragment implements View.OnClickListener {
    private DialogListener listener;
    private Unbinder bind;
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_report, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before the lines below, because the selection fields stay null until
        // ButterKnife fills them.
        bind = ButterKnife.bind(this, view);
        // The digit in each field name is the number sent for that reason. This fragment's onClick
        // acts as the toggle for all five views.
        selection0.setOnClickListener(this);
        selection0.textView.setText("存在色情暴力等元素");
        selection1.setOnClickListener(this);
        selection1.textView.setText("存在任何形式的广告");
        selection2.setOnClickListener(this);
        selection2.textView.setText("存在语言不文明行为");
        selection3.setOnClickListener(this);
        selection3.textView.setText("存在破坏社会和谐言论");
        selection4.setOnClickListener(this);
        selection4.textView.setText("存在虚假标题宣传");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), so the dialog's window exists. The window is sized to the
        // host activity's visible frame, and its background is made transparent so only the
        // inflated layout shows.
        Rect outRect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        getDialog().getWindow().setLayout(outRect.width(),
                outRect.height());
        getDialog().getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    public interface DialogListener{
        void onSelectReport(String reportType);
    }

    @OnClick(R.id.dialog_cancel)
    void close() {
        dismiss();
    }

    @OnClick(R.id.dialog_submit)
    void submit() {
        // The selection fields are read after dismiss() has been called. If nothing is selected,
        // the listener is not called at all.
        dismiss();
        if (listener!=null) {
            // The indices are appended in order 0 to 4, each followed by a comma. For example,
            // with selection0 and selection3 selected the string builds to "0,3,".
            String value = "";
            if (selection0.isSelected()) {
                value += "0,";
            }
            if (selection1.isSelected()) {
                value += "1,";
            }
            if (selection2.isSelected()) {
                value += "2,";
            }
            if (selection3.isSelected()) {
                value += "3,";
            }
            if (selection4.isSelected()) {
                value += "4,";
            }
            if (value.length()>0) {
                // Removes the trailing comma, so "0,3," becomes "0,3". The length check above
                // keeps this from running on an empty string.
                value = value.substring(0,value.length()-1);
                listener.onSelectReport(value);
            }
        }
    }

    @BindView(R.id.selection_0)
    ReportSelectionView selection0;
    @BindView(R.id.selection_1)
    ReportSelectionView selection1;
    @BindView(R.id.selection_2)
    ReportSelectionView selection2;
    @BindView(R.id.selection_3)
    ReportSelectionView selection3;
    @BindView(R.id.selection_4)
    ReportSelectionView selection4;

    @Override
    public void onClick(View view) {
        // The cast holds because only the five selection views register this listener. Flipping
        // the selected state changes which circles ReportSelectionView's onDraw paints.
        ReportSelectionView s = (ReportSelectionView) view;
        if (s.isSelected()) {
            s.setSelected(false);
        } else {
            s.setSelected(true);
        }
    }
}
