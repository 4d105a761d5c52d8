/*
 * Edit screen for one existing event type: it shows the type's name and description, saves
 * changes, or deletes the type after a confirmation. onCreateView creates the VO and binds it.
 * setVM then builds the view model from the fragment arguments and copies the stored values into
 * that VO, so vo must exist before setVM runs. Save and delete both observe on the main thread,
 * show a success message and finish the host activity.
 */
package com.lanbero.operator.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentEditEventTypeBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditEventTypeFragment extends BaseFragment implements IHandlerEditEventType {
    FragmentEditEventTypeBinding binding;
    IEditEventTypeVM vm;

    /**
     * The create screen's VO type is reused here; the form reads and edits its two fields.
     */
    CreateEventTypeVO vo;

    @Override
    public IBaseVM setVM() {
        // Throws for null arguments or a value that is not a SolrotraEventType, and the screen then
        // closes. A missing key gives a null type without throwing.
        try {
            vm = new EditEventTypeVM(getArguments());
        } catch (Exception e) {
            loadError(getString(R.string.get_bundle_data_exception));
            getActivity().finish();
            return null;
        }

        // Fills the form values with the type's current name and description.
        vo.name = vm.getTypeName();
        vo.desc = vm.getTypeDesc();

        return vm;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {

        setTitle("修改事件类型");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_event_type, null, false);
        // A new VO each time the view is created, so values from an earlier view are replaced.
        vo = new CreateEventTypeVO();

        binding.setVo(vo);
        binding.setHandler(this);

        return binding.getRoot();
    }

    @Override
    public void editEventType() {
        //点击了编辑
        vm.submitChange(vo.name, vo.desc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean aBoolean) {

                        loadSuccess("修改信息成功");
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void deleteEventType() {
        //点击了删除
        new QMUIDialog
                .MessageDialogBuilder(getContext())
                .setTitle("")
                .setMessage("是否确定删除此事件类型？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("删除", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The dialog is closed before the delete request starts, so it does not
                        // stay up while the request runs.
                        dialog.dismiss();
                        vm.deleteEvent()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommonViewObserver<Boolean>(getContext()) {
                                    @Override
                                    public void onNext1(Boolean o) {
                                        loadSuccess("删除成功");
                                        getActivity().finish();
                                    }
                                });
                    }
                }).setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    public static EditEventTypeFragment newInstance(SolrotraEventType solrotraEventType) {

        Bundle args = new Bundle();
        // The same key is read by EditEventTypeVM's constructor.
        args.putSerializable("solrotraEventType", solrotraEventType);

        EditEventTypeFragment fragment = new EditEventTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
