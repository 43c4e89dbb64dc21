// Stand-in for the SpringView library, which is not served here; written from the app's callers.
// The header type (NoticeFragment's field, RefreshHeaderView's base).
package com.liaoinstan.springview.container;

public abstract class BaseHeader extends BaseContainer {
}
