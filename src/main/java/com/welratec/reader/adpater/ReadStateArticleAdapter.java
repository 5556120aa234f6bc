/*
 * Pages through articles by id, creating one SArticleReadFragment for each page from the id at
 * that position; as a FragmentStatePagerAdapter it keeps saved state for pages that leave the
 * screen instead of keeping their whole fragments.
 */
package com.welratec.reader.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welratec.reader.fragment.SArticleReadFragment;

import java.util.List;

public class ReadStateArticleAdapter extends FragmentStatePagerAdapter {

	/**
	 * Only the two-argument constructor assigns this list, and getItem and getCount both read it.
	 */
	private List<String> articleIds;

	public ReadStateArticleAdapter(FragmentManager fm) {
		super(fm);
	}

	public ReadStateArticleAdapter(FragmentManager fm, List<String> articleIds) {
		super(fm);
		this.articleIds = articleIds;
	}

	@Override
	public Fragment getItem(int position) {
		SArticleReadFragment fragment = SArticleReadFragment.getInstanse(articleIds.get(position));
		return fragment;
	}

	@Override
	public int getCount() {
		return articleIds.size();
	}
}
