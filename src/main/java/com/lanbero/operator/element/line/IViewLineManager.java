/*
 * Callbacks that a line manager screen offers to its parts: button clicks, adding a line type,
 * which child list is showing, drawing all lines, and a tapped line. LineListFragment calls
 * showAllLine and onLineClick.
 */
package com.lanbero.operator.element.line;

import com.lanbero.solrotra_rx.core.SolrotraLine;

import java.util.List;

public interface IViewLineManager {

    void onCancleBtnClick();
    void onConfirmBtnClick();

    void onLineBtnClick();

    void addLineType();

    void showAllLine(List<SolrotraLine> lines);

    void onAddLineFragmentShow();

    void onLineTypeListtFragmentShow();

    void onLineListFragmentShow();

    void onLineClick(SolrotraLine solrotraLine);
}
