/*
 * Edits a polygon's extra settings: whether it is an electric fence, a buffer distance and a
 * reminder type. An optional SolrotraPolygon passed under the "marker" argument seeds the switch,
 * the distance and the reminder label in init. The two text rows open dialogs that update the same
 * fields, and the getters let the hosting screen read the chosen values. The reminder type is
 * stored as 1, 2 or 3, which is its funcationTypes index plus one, and getTipsType reports 0 when
 * none is set.
 */
package com.lanbero.operator.element.polygon;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMarkerEditOtherBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class PolygonEditOtherFragment extends BaseFragment {

    FragmentMarkerEditOtherBinding binding;
    SolrotraPolygon solrotraMarker;
    double distance;
    /**
     * Null until a reminder is chosen or seeded; getTipsType reports that as 0.
     */
    Integer tipsType;
    /**
     * Labels indexed by reminder type minus one, so type 1 shows the first entry.
     */
    String[] funcationTypes = {"进入提醒", "离开提醒", "停留提醒"};

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // init must run after inflation because it writes to the binding's views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_edit_other, null, false);
        init();
        binding.goTxtSetDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDistance();
            }
        });

        binding.goTxtSelectTipsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectFenceAbilityDialog();
            }
        });
        return binding.getRoot();
    }

    private void init() {
        // Both newInstance variants set an arguments Bundle; with the no-argument variant the
        // marker key is absent, so distance stays 0 and tipsType stays null.
        Bundle bundle = getArguments();
        solrotraMarker = (SolrotraPolygon) bundle.getSerializable("marker");
        if (solrotraMarker != null) {
            // Any nonzero action turns the switch on.
            binding.switchFence.setChecked(solrotraMarker.getAction() != 0);
            setDistance(solrotraMarker.getBuffer_distance());
            int action = solrotraMarker.getAction();
            // Only a positive action gets a label; for example, action 2 shows funcationTypes[1].
            if (action > 0) {
                setTipsType(action, funcationTypes[action - 1]);
            }
        }
    }

    public static PolygonEditOtherFragment newInstance() {
        Bundle args = new Bundle();
        PolygonEditOtherFragment fragment = new PolygonEditOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PolygonEditOtherFragment newInstance(SolrotraPolygon marker) {
        Bundle args = new Bundle();
        args.putSerializable("marker", marker);
        PolygonEditOtherFragment fragment = new PolygonEditOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the switch directly, so the view must already have been created.
     */
    public boolean isElecFence() {
        return binding.switchFence.isChecked();
    }

    public double getDistance() {
        return distance;
    }

    public int getTipsType() {
        return tipsType == null ? 0 : tipsType;
    }

    public void showSelectFenceAbilityDialog() {
        new QMUIDialog.CheckableDialogBuilder(getContext())
                .addItems(funcationTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the tapped row to a type by adding one; for example, row 0 gives
                        // type 1.
                        int action = 0;
                        switch (which) {
                            case 0:
                                action = 1;
                                break;
                            case 1:
                                action = 2;
                                break;
                            case 2:
                                action = 3;
                                break;
                        }
                        String name = funcationTypes[which];
                        setTipsType(action, name);
                        dialog.dismiss();
                    }
                }).show();
    }

    public void setTipsType(int type, String text) {
        this.tipsType = type;
        // The label is followed by two spaces and an arrow, matching the distance row.
        binding.goTxtSelectTipsType.setText(text + "  >");
    }

    public void setDistance() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("输入缓冲距离")
                .setPlaceholder("单位：米")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        try {
                            // If parsing fails, the dialog stays open and an error message is
                            // shown so the user can correct the input. For example, 12.5 sets
                            // distance to 12.5 and the row shows it followed by the unit text.
                            double value = Double.parseDouble(text.toString());
                            setDistance(value);
                            dialog.dismiss();
                        } catch (Exception e) {
                            loadError("输入格式有误，仅支持数字和小数点");
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Private overload used by both the dialog and init, which keeps the field and the row text in
     * step.
     */
    private void setDistance(double distance) {
        this.distance = distance;
        binding.goTxtSetDistance.setText(distance + " 米 >");
    }
}
