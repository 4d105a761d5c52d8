package com.lanbero.operator.launcher;

public class LauncherVO {

    public boolean isNeedUpdate = false;
    public boolean isForceUpdate = false;
    public String dialogContent;

    /**
     * Copies the VM's last check result. solrotraAppVerson must already be set.
     */
    public LauncherVO(LauncherVM vm) {
        this.isForceUpdate = vm.isForceUpdate;
        this.isNeedUpdate = vm.isNeedUpdate;
        dialogContent = vm.solrotraAppVerson.getDescription();
    }
}
