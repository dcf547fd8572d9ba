/*
 * Subclass of BaseDBManager that passes its context and dbResources unchanged, adding nothing.
 */
package cn.elbedor.zzkit.province

import android.content.Context

class GYMDatabase(context: Context, dbResources: Int) : BaseDBManager(context, dbResources)
