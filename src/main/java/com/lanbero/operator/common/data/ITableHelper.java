/*
 * Defines the contract a table needs: its create-table SQL and upgrade statements.
 */
package com.lanbero.operator.common.data;

import java.util.List;

public interface ITableHelper {
    public String getSQLCreateTable();

    public List<String> getSQLUpgrade(int oldVersion, int newVersion);
}
