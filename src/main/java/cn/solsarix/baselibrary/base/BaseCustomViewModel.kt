/*
 * Observable base type for models given to BaseCustomView through setDataValue.
 */
package cn.solsarix.baselibrary.base

import androidx.databinding.BaseObservable

abstract class BaseCustomViewModel: BaseObservable() {
}
