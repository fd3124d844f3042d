package profiles

/** A profile as its card shows it: its name and its type. */
class ProfileSummary(val name: String, val type: String)
