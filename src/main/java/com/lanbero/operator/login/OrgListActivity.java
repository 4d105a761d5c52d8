/*
 * Shows a grid picker whose contents depend on the launching intent. On each start, a "type" extra
 * of 1 loads all organisations; 2 loads the member types of the organisation named in "name"; any
 * other value, including the default 0, loads that organisation's members. Each result goes to
 * OrgListResultHandler with selector 0, 1 or 2, and item taps go to LoginItemListener with
 * selector 4.
 */
package com.lanbero.operator.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbero.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adapter.OrgListAdapter;
import base.BaseActivity;
import base.BasePresenter;
import bindings.FragmentSelectEventTypeBinding;
import decoration.GridSpacingDecoration;
import query.ApiMethod;
import query.ApiRequest;
import query.QueryBuilder;
import scheduler.MainScheduler;
import subject.EventSubject;

public class OrgListActivity extends BaseActivity {
    public FragmentSelectEventTypeBinding binding;
    public OrgListAdapter orgAdapter;
    /**
     * Starts empty and is not filled in this class.
     */
    public List orgList = new ArrayList<>();
    /**
     * Holds the last "type" extra, read in onStart with a default of 0.
     */
    public int requestType = 0;

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // reading the mapper forces the data binding setup to initialise
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        this.binding = (FragmentSelectEventTypeBinding) androidx.databinding.e_2.a(inflater.inflate(R.layout.fragment_select_event_type, (ViewGroup) null, false), R.layout.fragment_select_event_type);
        // Items are laid out by a GridLayoutManager created with 3.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(3));
        this.orgAdapter = new OrgListAdapter(this.context);
        this.binding.recyclerView.setAdapter(this.orgAdapter);
        // The spacing is the interval_xl dimension converted to whole pixels by
        // getDimensionPixelOffset.
        this.binding.recyclerView.g(new GridSpacingDecoration(this.getResources().getDimensionPixelOffset(R.dimen.interval_xl), 0));
        this.orgAdapter.itemClickListener = new LoginItemListener(this, 4);
        return this.binding.e;
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Read on every onStart, so the list is requested again each time the screen comes back to
        // the foreground.
        this.requestType = this.getIntent().getIntExtra("type", 0);
        String name = this.getIntent().getStringExtra("name");
        System.out.println("我来请求了" + this.requestType);
        if (this.requestType == 1) {
            new AtomicReference<>(EventSubject.EMPTY_SUBSCRIPTIONS);
            QueryBuilder query = new QueryBuilder();
            query.setPageIndex(0);
            QueryBuilder queryCopy = new QueryBuilder(query);
            new ApiRequest(ApiMethod.GetOrg).execute(queryCopy).observeOn(MainScheduler.get()).subscribe(new OrgListResultHandler(this, 0));
        } else if (this.requestType == 2) {
            new AtomicReference<>(EventSubject.EMPTY_SUBSCRIPTIONS);
            QueryBuilder query = new QueryBuilder();
            query.setPageIndex(0);
            // Member types are filtered by organisation name, taken from the "name" extra.
            query.where("org_name", "=", name);
            QueryBuilder queryCopy = new QueryBuilder(query);
            new ApiRequest(ApiMethod.GetMemberType).execute(queryCopy).observeOn(MainScheduler.get()).subscribe(new OrgListResultHandler(this, 1));
        } else {
            new AtomicReference<>(EventSubject.EMPTY_SUBSCRIPTIONS);
            QueryBuilder query = new QueryBuilder();
            query.setPageIndex(0);
            query.where("org_name", "=", name);
            QueryBuilder queryCopy = new QueryBuilder(query);
            new ApiRequest(ApiMethod.GetMember).execute(queryCopy).observeOn(MainScheduler.get()).subscribe(new OrgListResultHandler(this, 2));
        }

    }
}
