/*
 * Marker type whose implementers must also be Parcelable, so they can be parcelled.
 */
package de.lanrovo.navigation.node.compsitresolvers

import android.os.Parcelable

interface PublicTarget : Parcelable
