/*
 * Builds ProcessEntry records of running processes for crash reports. getSameUidProcesses lists
 * running processes that share the app's uid. getCurrentProcess picks this process's pid from that
 * list, and falls back to buildProcessInfo when the list lacks it. Both builders set the same
 * setFlags bits before calling build().
 */
package app.ui.callbacks

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport.Session.Event.Application.ProcessDetails
import report.ProcessEntry

object ProcessInfoHelper {
    fun getSameUidProcesses(context: Context): ArrayList<ProcessEntry> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list gives an empty result.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val running = am?.runningAppProcesses.orEmpty().filterNotNull()

        val sameUid = mutableListOf<ActivityManager.RunningAppProcessInfo>()
        for (proc in running) {
            if (proc.uid == uid) {
                sameUid.add(proc)
            }
        }

        val result = ArrayList<ProcessEntry>(sameUid.size)
        for (proc in sameUid) {
            val builder = ProcessEntry.Builder()
            // One process without a name throws, and the whole list is lost.
            val name = proc.processName ?: throw NullPointerException("Null processName")
            // each bit of setFlags marks pid, importance and isCurrentProcess as set
            builder.name = name
            builder.pid = proc.pid
            // Bit 1 is held in a local and written only with bit 2; starting from 0, the byte goes
            // 1, then 3, then 7.
            val flags = (builder.setFlags.toInt() or 1).toByte()
            builder.importance = proc.importance
            builder.setFlags = (flags.toInt() or 2).toByte()
            // The current process is identified by name against applicationInfo.processName, not
            // by pid.
            builder.isCurrentProcess = name == currentProcessName
            builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
            result.add(builder.build())
        }
        return result
    }

    fun buildProcessInfo(
        name: String,
        pid: Int,
        importance: Int = 0,
    ): ProcessEntry {
        val builder = ProcessEntry.Builder()
        builder.name = name
        builder.pid = pid
        val flags = (builder.setFlags.toInt() or 1).toByte()
        builder.importance = importance
        builder.isCurrentProcess = false
        // All three bits are set in one step; importance defaults to 0, and isCurrentProcess stays
        // false even when getCurrentProcess passes its own pid.
        builder.setFlags = (flags.toInt() or 2 or 4).toByte()
        return builder.build()
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        // Matched by Process.myPid(); the fallback entry is built only when no same-uid entry has
        // this pid.
        return getSameUidProcesses(context).firstOrNull { it.pid == pid }
            ?: run {
                val processName =
                    when {
                        // API 34 and above read Process.myProcessName(), API 28 to 33 use
                        // Application.getProcessName(), and older versions get an empty name.
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ->
                            Process.myProcessName()
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                            android.app.Application.getProcessName() ?: ""
                        else -> ""
                    }
                buildProcessInfo(
                    name = processName,
                    pid = pid,
                )
            }
    }
}
