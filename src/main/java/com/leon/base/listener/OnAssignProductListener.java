/*
 * Reports the specified products split into an installed list and an uninstalled list.
 */
package com.leon.base.listener;

import java.util.List;

/**
 * 指定产品安装情况回调
 */
public interface OnAssignProductListener {
    void onAssignProduct(List<String> installList, List<String> unInstallList);
}
