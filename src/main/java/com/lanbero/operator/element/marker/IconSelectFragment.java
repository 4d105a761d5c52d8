/*
 * Shows the map point-mark icons in a grid grouped under sticky section headers, and returns the
 * tapped icon to the host activity. onCreateView builds the grid and its adapter. onStart then
 * reads a JSON list of point marks on an io thread, turns each one into a section of Icon items,
 * and hands the list to the adapter on the main thread. Tapping an icon puts it in the result
 * intent under "icon", sets RESULT_OK and finishes the activity, so the host must have started it
 * for a result.
 */
package com.lanbero.operator.element.marker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.common.utils.IconFontUtil;
import com.alibaba.fastjson.JSONArray;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IconSelectFragment extends BaseFragment {
    QMUIStickySectionLayout qmuiStickySectionLayout;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_icon_select, null);
        initView();
        // This must run before initData in onStart, because the load's observer writes into
        // mAdapter, which is created here.
        initQMUIStickySectionLayout(view);
        return view;
    }

    SelectIconAdapter mAdapter;
    /**
     * Number of grid columns; a header row spans all of them, so each row holds up to four icons.
     */
    private int mSpanCount = 4;

    private void initQMUIStickySectionLayout(View view) {
        qmuiStickySectionLayout = view.findViewById(R.id.layout_select_icon);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getItemIndex is negative for rows that are not section items, such as a
                // section's header, so those rows take the whole width; an item at index 0 or more
                // takes one column. For example, with 4 columns a section of 6 icons lays out as a
                // header, a row of 4 and a row of 2.
                return mAdapter.getItemIndex(position) < 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        qmuiStickySectionLayout.setLayoutManager(layoutManager);
        qmuiStickySectionLayout.getRecyclerView().addItemDecoration(new MyGridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.interval_m)));

        mAdapter = new SelectIconAdapter();
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<IconType, Icon>() {
            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                Icon item = mAdapter.getSectionItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The result carries the Icon as a Serializable under "icon", so the receiving
                // side must read it back with that key.
                bundle.putSerializable("icon", item);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            @Override
            public boolean onItemLongClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void loadMore(QMUISection<IconType, Icon> section, boolean isLoadMoreHeader) {
            }
        });
        qmuiStickySectionLayout.setAdapter(mAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen rebuilds every section and replaces the
        // adapter data.
        initData();
    }

    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<QMUISection<IconType, Icon>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<QMUISection<IconType, Icon>>> emitter) throws Exception {
                List<QMUISection<IconType, Icon>> sectionList = new ArrayList<>();
                try {
                    //读取图标
                    String jsonListString = IconFontUtil.getMapPointMarkString(getContext());
                    JSONArray jsonArray = JSONArray.parseArray(jsonListString);
                    List<PointMark> pointMarkList = JSONArray.parseArray(jsonListString, PointMark.class);
                    // Each point mark becomes one section: its name is the header, and each string
                    // in its list becomes an Icon holding that string and the glyph looked up for
                    // it.
                    for (PointMark pointMark : pointMarkList) {
                        IconType type = new IconType(pointMark.getName());
                        List<Icon> iconList = new ArrayList<>();
                        for (String str : pointMark.getList()) {
                            String iconStr = IconFontUtil.getMapIcon(getContext(), IconFontUtil.formatFontClass(str));
                            Icon icon = new Icon(str, iconStr);
                            iconList.add(icon);
                        }
                        sectionList.add(new QMUISection<IconType, Icon>(type, iconList));
                    }
                    // The whole list is emitted once, after every section is built; a parse or
                    // lookup failure goes to onError instead and no sections are set.
                    emitter.onNext(sectionList);
                } catch (NullPointerException e) {
                    emitter.onError(e);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<QMUISection<IconType, Icon>>>(getContext(),false) {
            @Override
            public void onNext1(List<QMUISection<IconType, Icon>> sectionList) {
                mAdapter.setData(sectionList);
            }

        });
    }

    public static IconSelectFragment newInstance() {
        Bundle bundle = new Bundle();
        IconSelectFragment fragment = new IconSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
