/*
 * Display modes that SeresLoadingView.setStatus switches between.
 */
package cn.solsarix.baselibrary.view

enum class LoadingStatus {
    Loading, ShowText, DISMISS
}
