/*
 * Declares a subclass of BaseAdapter with no members of its own, so every behavior comes from
 * BaseAdapter.
 */
package app.ui;

import lib.recycler.adapter.base.BaseAdapter;

public class EmptyViewAdapter extends BaseAdapter {
}
