package com.example.swp.suiyiliao.model;

/**
 * 搜索到的联系人（AllContactsActivity只声明了列表）
 */
public class SearchLinkmanBean {
}
