package co.dorrotro.tasks

import android.os.StrictMode

// What a worker thread runs with: its process priority and, when set, its StrictMode policy.
class ThreadConfig(val priority: Int, val policy: StrictMode.ThreadPolicy?)
