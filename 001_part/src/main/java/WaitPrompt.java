/**
 * The type of ProgressMeterProcess's unused field WaitPrompts; nothing creates or calls it.
 */
class WaitPrompt {
}
