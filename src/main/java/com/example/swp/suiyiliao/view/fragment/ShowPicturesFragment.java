package com.example.swp.suiyiliao.view.fragment;

/**
 * ShowPictureAdapter 的一页，与 BigImagesFragment 相同（newInstance(url)）
 */
public class ShowPicturesFragment extends BigImagesFragment {
}
