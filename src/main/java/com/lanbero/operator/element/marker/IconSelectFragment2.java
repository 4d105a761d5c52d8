/*
 * Shows icon types as a tappable list beside a sticky-section grid of their icons, and returns the
 * tapped icon to the host activity. initData2 loads the icon types twice. One stream turns them
 * into text rows for the left list; the other, on an io thread, queries each type's sorted icons,
 * builds one section per type and records in sectionIndex where each section starts. Tapping a
 * type scrolls the grid to that stored position, and tapping an icon puts it in the result intent
 * under "icon", sets RESULT_OK and finishes the activity.
 */
package com.lanbero.operator.element.marker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraIcon;
import com.lanbero.solrotra_rx.core.SolrotraIconType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyGridItemDecoration;
import com.lanbero.operator.common.adapter.TextAdapter;
import com.lanbero.operator.common.adapter.TextVO;
import com.lanbero.operator.common.adapter.TextVOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.res.SolrotraIconTableHelper;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IconSelectFragment2 extends BaseFragment {
    QMUIStickySectionLayout qmuiStickySectionLayout;
    RecyclerView recyclerView;
    /**
     * Adapter of the left type list, filled by the first load in initData2.
     */
    TextAdapter typeAdater;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_icon_select2, null);
        initView();
        initTypeList(view);
        initQMUIStickySectionLayout(view);
        // initData2 comes after both init calls because its observers write into typeAdater and
        // mAdapter, which those calls create. Data loads once per view creation here, not on each
        // start.
        initData2();
        return view;
    }

    SelectIconAdapter2 mAdapter;
    /**
     * Number of grid columns; headers span all four, and icons take one each.
     */
    private int mSpanCount = 4;

    private void initQMUIStickySectionLayout(View view) {
        qmuiStickySectionLayout = view.findViewById(R.id.layout_select_icon);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A negative item index marks a row that is not an icon, such as a section header,
                // so it fills the row; icons take one column each. This matches the one position
                // per header counted into sectionIndex.
                return mAdapter.getItemIndex(position) < 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        qmuiStickySectionLayout.setLayoutManager(layoutManager);
        qmuiStickySectionLayout.getRecyclerView().addItemDecoration(new MyGridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.interval_m)));

        mAdapter = new SelectIconAdapter2();
        mAdapter.setCallback(new QMUIStickySectionAdapter.Callback<IconType2, Icon2>() {
            @Override
            public void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, int position) {
                Icon2 item = mAdapter.getSectionItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The Icon2 is put as a Serializable under "icon", the same key IconSelectFragment
                // uses, so a caller reads either result the same way.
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
            public void loadMore(QMUISection<IconType2, Icon2> section, boolean isLoadMoreHeader) {
            }
        });
        qmuiStickySectionLayout.setAdapter(mAdapter);
    }

    /**
     * Maps an icon type id to the number of rows in all the sections before it. Header rows are
     * counted. Filled by the section load and read when a type in the left list is tapped.
     */
    SparseArray<Integer> sectionIndex = new SparseArray<>();

    private void initData2() {
        // This first load only feeds the left list. It sets no subscribe scheduler, so it runs on
        // whatever thread load() uses, and it is observed on the main thread.
        ResDataManager.GpIcon.IconType.load()
                .map(new Function<List<SolrotraIconType>, List<TextVO>>() {
                    @Override
                    public List<TextVO> apply(List<SolrotraIconType> iconTypes) throws Exception {
                        List<TextVO> textVOS = new ArrayList<>();
                        for (SolrotraIconType iconType : iconTypes) {
                            textVOS.add(TextVOFactory.createForIconTypeInSelectIcon(iconType));
                        }
                        return textVOS;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<TextVO>>(getContext()) {
            @Override
            public void onNext1(List<TextVO> textVOS) {
                typeAdater.onRefreshData(textVOS);
            }
        });

        // This second load builds the grid sections and runs its mapping on an io thread, where
        // the per-type icon queries happen.
        ResDataManager.GpIcon.IconType.load()
                .map(new Function<List<SolrotraIconType>, List<QMUISection<IconType2, Icon2>>>() {
                    @Override
                    public List<QMUISection<IconType2, Icon2>> apply(List<SolrotraIconType> iconTypes) throws Exception {
                        List<QMUISection<IconType2, Icon2>> sectionList = new ArrayList<>();
                        // Cleared so that ids of types no longer loaded do not keep old offsets.
                        sectionIndex.clear();
                        int index = 0;
                        for (SolrotraIconType iconType : iconTypes) {
                            // One query per type, returning that type's icons in sorted order; a
                            // type with no icons still gets a section with just its header.
                            List<SolrotraIcon> iconList = SolrotraIconTableHelper.queryByTypeWithSort(iconType.getId());
                            IconType2 type = new IconType2(iconType);
                            List<Icon2> items = new ArrayList<>();
                            for (SolrotraIcon icon : iconList) {
                                items.add(new Icon2(icon));
                            }
                            QMUISection<IconType2, Icon2> sectionVO = new QMUISection<>(type, items);
                            // The offset is stored before this section's header and icons are added.
                            // Example: types with 5, 3 and 4 icons get 0, 6 and 10.
                            sectionIndex.put(iconType.getId(),index);
                            // The extra one is for this section's header row, which the grid
                            // counts as a position.
                            index += items.size() + 1;
                            sectionList.add(sectionVO);
                        }
                        return sectionList;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<QMUISection<IconType2, Icon2>>>(getContext(),false) {
            @Override
            public void onNext1(List<QMUISection<IconType2, Icon2>> sectionVOS) {
                // setData replaces all the grid's sections with the newly built list.
                mAdapter.setData(sectionVOS);
            }
        });
    }

    private void initTypeList(View view) {
        recyclerView = view.findViewById(R.id.recycleView_index);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdater = new TextAdapter(getContext());
        typeAdater.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object anything, int index) {
                TextVO vo = (TextVO) anything;
                // vo.index is parsed as a decimal type id and must match a key put into
                // sectionIndex. That only holds after the section load has finished; until then
                // the key is missing and the tap is ignored.
                Integer position = sectionIndex.get(Integer.parseInt(vo.index));
                if (position == null) {
                    return;
                }
                // Moves the grid to the header position stored for the tapped type.
                qmuiStickySectionLayout.scrollToPosition(position,true,true);
            }
        });
        recyclerView.setAdapter(typeAdater);
    }


    @Override
    public void onStart() {
        // Unlike IconSelectFragment, nothing reloads here; the data was requested in onCreateView.
        super.onStart();
    }

    public static IconSelectFragment2 newInstance() {
        Bundle bundle = new Bundle();
        IconSelectFragment2 fragment = new IconSelectFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }
}
