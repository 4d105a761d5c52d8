/*
 * Contract for a container that adds a titled tab backed by a fragment.
 */
package com.lanbero.operator.common.map;

import androidx.fragment.app.Fragment;

public interface IBaseMapTabFragment {

    void addTab(String title, Fragment fragment);

}
