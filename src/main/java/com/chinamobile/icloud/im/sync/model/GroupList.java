package com.chinamobile.icloud.im.sync.model;

import java.util.ArrayList;

/**
 * 本机群组列表
 */
public class GroupList extends ArrayList<GroupKind> {
}
