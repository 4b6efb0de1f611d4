package com.cyvevo.cinema.model;

/**
 * 搜索结果, in the shape of a video list page
 */
public class SearchListBean extends VideoListBean {
}
