// Stand-in for the WeWork open SDK's message base (com.tencent.wework.api.model.BaseMessage),
// which no registry serves. Not the vendor's code.
package com.tencent.wework.api.model;

/**
 * Anything IWWAPI sends or answers with.
 */
public abstract class BaseMessage {
}
