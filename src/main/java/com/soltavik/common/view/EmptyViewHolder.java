package com.soltavik.common.view;

/**
 * Declares no fields or methods. It is package-private, so it is visible only inside
 * com.soltavik.common.view.
 */
final class EmptyViewHolder {
}
