// Stand-in for the identity-verification vendor SDK: settings the vendor's server sends for a session.
package com.ixrerex.nv.models;

public class ServerSettingsModel {
}
