/*
 * Feedback form bound to a FeedBackVO holding title, content, contact type and contact account.
 * The commit button checks title and content, then submits through Cellsystem.feedBack on the io
 * scheduler while a loading state shows. On a result it opens the success screen and finishes the
 * host. Tapping the contact-type placeholder opens a single-choice dialog that stores the picked
 * index and label in the same vo.
 */
package com.lanbero.operator.center;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.tip.TipHelper;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;
import com.lanbero.operator.R;
import com.lanbero.operator.databinding.FragmentFeedbackBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedBackFragment extends BaseFragment {
    FragmentFeedbackBinding binding;
    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding  = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback,null,false);
        binding.setVo(new FeedBackVO());
        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        binding.placeholderCommType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectAccountTypeDialog();
            }
        });
        return binding.getRoot();
    }

    private void commit() {
      FeedBackVO vo = binding.getVo();
      // Both null and empty count as missing. Title is checked before content, so only the first
      // missing field is reported.
      if(vo.title==null||vo.title.isEmpty()){
          loadError("请输入反馈标题!");
          return;
      }
      if(vo.content==null||vo.content.isEmpty()){
          loadError("请输入反馈内容!");
          return;
      }
      // If no contact type was ever picked, commAccountTypeValue keeps its default 0, which is the
      // first option.
      Cellsystem.feedBack(vo.title,vo.content,vo.commAccountTypeValue,vo.commAccount)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<SubmitItem>() {
      @Override
      public void onSubscribe(Disposable d) {
          loading();
      }

      @Override
      public void onNext(SubmitItem submitItem) {
          // loadFinish also runs in onError and onComplete, so the loading state ends on every
          // terminal path.
          loadFinish();
          FeedBackSuccessActivity.startActivity(getContext());
          // Finishing the host removes the form, so going back from the success screen does not
          // return to it.
          getActivity().finish();
      }

      @Override
      public void onError(Throwable e) {
          // The exception message is appended directly to the failure text.
          TipHelper.failDialog(getContext(),"反馈提交失败"+e.getMessage());
          loadFinish();
      }

      @Override
      public void onComplete() {
          loadFinish();
      }
      });
    }

    private void showSelectAccountTypeDialog() {
       // The position here is the value sent as commAccountTypeValue, e.g. picking the third entry
       // stores 2 and its label.
       final String[] str = new String[]{"不留联系方式","邮箱","电话/手机号","QQ号","微信号"};
        // The dialog always opens with item 0 checked, even after an earlier pick.
        new AlertDialog.Builder(getContext()).setSingleChoiceItems(str, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FeedBackVO vo =  binding.getVo();
                vo.commAccountTypeValue = which;
                vo.commAccountType = str[which];
                // The label is also written straight into the text view, besides being stored in
                // the vo.
                binding.txtCommType.setText(vo.commAccountType);
                dialog.dismiss();
            }
        }).show();
    }

    public static FeedBackFragment newInstance(){
        Bundle bundle = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetInput(){
        binding.inputContent.setText("");
        binding.inputTitle.setText("");
        binding.inputCommAccount.setText("");
    }
}
