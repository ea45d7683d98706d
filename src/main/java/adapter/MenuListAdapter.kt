package adapter

/** The type under which PermissionChecker is handed around; callers use no member of it. */
interface MenuListAdapter
