package app.credential

import android.content.ComponentName
import android.os.Bundle

/**
 * One kind of credential a sign-in request asks for: the data sent to the credential provider,
 * the data used to query candidates, and the providers allowed to answer (empty: any).
 */
open class CredentialOptionBase(
    val requestData: Bundle,
    val candidateQueryData: Bundle,
    val allowedProviders: Set<ComponentName>
)
