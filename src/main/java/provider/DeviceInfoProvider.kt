/*
 * Declares read-only device details: a nullable OS version and the model.
 */
package provider

interface DeviceInfoProvider {

    val osVersion: String?

    val deviceModel: String
}
