/*
 * Argument-free callbacks, one for each entry the center screen offers.
 */
package com.lanbero.operator.center;

public interface ICenterHandler {
   void individruation() ;
   void userInfo() ;
   void myDevice() ;
   void offLineAMap() ;
   void offLineSolrotraData() ;
   void bindNewDevice() ;
   void offlineAddressBook() ;
   void offlinePolygon();
}
