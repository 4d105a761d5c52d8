/*
 * Edits a marker's fence switch, buffer distance and reminder type, and gives the chosen values to
 * its host through isElecFence, getDistance and getTipsType. When the fragment is built with a
 * marker, init fills the controls from it. Two clickable texts open dialogs: one asks for a
 * numeric distance, the other picks among three reminder labels. Each dialog writes its field and
 * updates the matching text.
 */
package com.lanbero.operator.element.marker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMarkerEditOtherBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class MarkerEditOtherFragment extends BaseFragment {
    FragmentMarkerEditOtherBinding binding;
    SolrotraMarker solrotraMarker;
    double distance;
    /**
     * Stays null until a type is loaded or picked, and getTipsType reports 0 while it is null.
     */
    Integer tipsType;
    /**
     * Labels for stored reminder types 1, 2 and 3, at indexes 0, 1 and 2.
     */
    String[] funcationTypes = {"进入提醒", "离开提醒", "停留提醒"};

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marker_edit_other, null, false);
        init();
        binding.goTxtSetDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDistance();
            }
        });
        binding.goTxtSelectTipsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectFenceAbilityDialog();
            }
        });
        return binding.getRoot();
    }

    private void init() {
        // This is null when the fragment came from the no-argument newInstance, which leaves
        // distance at 0 and the tips type unset.
        solrotraMarker = (SolrotraMarker) getArguments().getSerializable("marker");
        if (solrotraMarker != null) {
            // Only an is_dynamic of 1 turns the fence switch on; any other value leaves it off.
            binding.switchFence.setChecked(solrotraMarker.getIs_dynamic() == 1);
            setDistance(solrotraMarker.getBuffer_distance());
            // getFunction() holds the stored reminder type, 1 to 3, or 0 when none was chosen.
            int function = solrotraMarker.getFunction();
            if (function > 0) {
                // For example, a stored function of 2 picks the label at index 1 and sets tipsType
                // to 2.
                setTipsType(function, funcationTypes[function - 1]);
            }
        }
    }

    public static MarkerEditOtherFragment newInstance() {
        Bundle bundle = new Bundle();
        MarkerEditOtherFragment fragment = new MarkerEditOtherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MarkerEditOtherFragment newInstance(SolrotraMarker solrotraMarker) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("marker", solrotraMarker);
        MarkerEditOtherFragment fragment = new MarkerEditOtherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
                        // list position -> stored reminder type
                        int index;
                        // For example, tapping the second label gives which 1 and stores type 2;
                        // the default of 0 only covers a position outside the three labels.
                        switch (which) {
                            case 0:
                                index = 1;
                                break;
                            case 1:
                                index = 2;
                                break;
                            case 2:
                                index = 3;
                                break;
                            default:
                                index = 0;
                        }
                        String str = funcationTypes[which];
                        setTipsType(index, str);
                        // Closes the dialog right after the choice, so each opening picks one
                        // type.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void setTipsType(int index, String str) {
        this.tipsType = index;
        binding.goTxtSelectTipsType.setText(str + "  >");
    }

    public void setDistance() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog
                .EditTextDialogBuilder(getActivity());
        builder.setTitle("输入缓冲距离")
                .setPlaceholder("单位：米")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                try {
                    // Double.parseDouble accepts forms such as "12.5" or "1e3", which show as
                    // "12.5 米 >" and "1000.0 米 >"; blank or other text throws and lands in the
                    // catch.
                    double distance = Double.parseDouble(text.toString());
                    setDistance(distance);
                    dialog.dismiss();
                } catch (Exception e) {
                    // On bad input the dialog stays open so the value can be corrected.
                    loadError("输入格式有误，仅支持数字和小数点");
                }
            }
        }).create().show();
    }

    private void setDistance(double distance) {
        this.distance = distance;
        // The text shows the double as Java prints it, so 30 becomes "30.0 米 >".
        binding.goTxtSetDistance.setText(distance + " 米 >");
    }
}
