/*
 * Shows and edits the extra settings of one line: an electronic fence switch, a buffer distance
 * and a reminder type. The line arrives serialized in the arguments under "marker", and init
 * copies its action and buffer distance into the views and fields. Tapping the distance row opens
 * an input dialog, and tapping the reminder row opens a list of the three reminder kinds. Each
 * choice updates both the field and the row's label. The parent reads the results back through
 * isElecFence, getDistance and getTipsType.
 */
package com.lanbero.operator.element.line;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentMarkerEditOtherBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class LineEditOtherFragment extends BaseFragment {

    FragmentMarkerEditOtherBinding binding;
    SolrotraLine solrotraLine;
    /**
     * Stays 0.0 until init or the input dialog sets it.
     */
    double distance;
    /**
     * Null until a type is chosen or loaded from the line; getTipsType reports that state as 0.
     */
    Integer tipsType;//提醒类型

    /**
     * Order matters: index n holds the label for reminder type n+1.
     */
    String[] funcationTypes={"进入提醒","离开提醒","停留提醒"};

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_marker_edit_other,null,false);
        init();
        binding.goTxtSetDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The no-argument newInstance leaves "marker" unset, so the line is null and the views
        // keep their defaults.
        solrotraLine=(SolrotraLine)getArguments().getSerializable("marker");
        if (solrotraLine!=null){
            // The switch is on for any action other than 0, so action 0 means no fence.
            binding.switchFence.setChecked(solrotraLine.getAction()!=0);
            setDistance(solrotraLine.getBuffer_distance());
            //提醒类型从1开始，对应funcationTypes的下标为类型减1
            int action=solrotraLine.getAction();
            // An action outside 1 to 3 leaves the reminder label and tipsType untouched; action 2,
            // for example, shows funcationTypes[1].
            if (action>=1&&action<=funcationTypes.length){
                setTipsType(action,funcationTypes[action-1]);
            }
        }
    }

    public static LineEditOtherFragment newInstance() {
        Bundle args = new Bundle();
        LineEditOtherFragment fragment = new LineEditOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LineEditOtherFragment newInstance(SolrotraLine solrotraMarkerType) {
        Bundle args = new Bundle();
        args.putSerializable("marker",solrotraMarkerType);
        LineEditOtherFragment fragment = new LineEditOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the switch directly, so it needs onCreateView to have inflated the binding.
     */
    public boolean isElecFence() {
        return binding.switchFence.isChecked();
    }

    public double getDistance() {
        return distance;
    }

    public int getTipsType() {
        return tipsType==null?0:tipsType;
    }


    public void showSelectFenceAbilityDialog() {
        new QMUIDialog.CheckableDialogBuilder(getContext())
                .addItems(funcationTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps list position to type by adding one: position 0 gives 1, position 1
                        // gives 2 and position 2 gives 3; any other position keeps 0.
                        int type=0;//0无提醒功能 1进入提醒 2离开提醒  3停留提醒
                        switch (which){
                            case 0:
                                type=1;
                                break;
                            case 1:
                                type=2;
                                break;
                            case 2:
                                type=3;
                                break;
                        }
                        String ability=funcationTypes[which];
                        setTipsType(type,ability);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Stores the value and updates the visible label together; both init and the reminder dialog
     * go through here.
     */
    public void setTipsType(int type,String txt) {
        tipsType=type;
        binding.goTxtSelectTipsType.setText(txt+"  >");
    }

    public void setDistance() {
        // The confirm listener captures builder so it can read the typed text.
        QMUIDialog.EditTextDialogBuilder builder=new QMUIDialog.EditTextDialogBuilder(getActivity());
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
                Editable editable=builder.getEditText().getText();
                try {
                    // Entering "12.5" stores 12.5 and shows "12.5 米 >". Text such as "abc" or an
                    // empty field throws, shows an error and keeps the dialog open with the old
                    // distance.
                    double dis=Double.parseDouble(editable.toString());
                    setDistance(dis);
                    dialog.dismiss();
                }catch (Exception e){
                    loadError("输入格式有误，仅支持数字和小数点");
                }

            }
        })
                .create()
                .show();
    }

    /**
     * Like setTipsType, this updates the field and the label together.
     */
    private void setDistance(double v) {
        this.distance=v;
        binding.goTxtSetDistance.setText(v+" 米 >");
    }


}
