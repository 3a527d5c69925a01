/*
 * Runs a TaskRunner over the held events on the FbSdk executor. datasetId is unused, processSize
 * must be an Int or null, and scheduling exceptions are swallowed.
 */
package app.jalrinia

import app.function.BinaryOperation

import app.room2.TaskRunner

import app.fbcore.FbSdk

class SubmitEventLambda(val events : List<Any>?) :
    BinaryOperation {
    override fun invoke(datasetId: Any?, processSize: Any?) {
        val maxProcessSize: Int? = processSize as Int?
        try {
            val runner = TaskRunner(13, maxProcessSize, events)
            FbSdk.getExecutor().execute(runner)
        } catch (ex: Exception) {
            // Swallow the exception.
        }
    }
}
