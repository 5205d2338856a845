/*
 * Holds five prebuilt composable lambdas that serve as content slots for ad buttons, each wrapped
 * in an InvokeAction with its own key. Three of them (buttonContent, filledTonalButtonContent and
 * buttonWithIconContent) emit a row layout node by hand and place an icon, a spacer and a label
 * inside it. The other two emit only a text label. Each body first checks the changed flags and
 * the composer, and calls skipToGroupEnd instead of emitting when it can skip. The outlined cancel
 * icon is built at most once per null cache and kept in CancelIcon.cached, which all later
 * compositions read.
 */
package app.admob.ui

import alignment.BiasAlignment
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import drawing.ComposeUiNode
import format.StringFormat
import glyphs.ButtonIcon
import graphics.Color
import graphics.SolidColor
import helpers.ComposeHelpers
import icons.CancelIcon
import lambda.InvokeAction
import layout.Arrangement
import layout.RowKt
import layout.RowScope
import locale.ButtonDefaults
import locale.IconKt
import locale.TextKt
import resources.MutableStateFactory
import runtime.Composer
import runtime.ComposerUpdater
import spacing.SpacerKt
import vector.ImageVector
import vector.PathBuilder
import vector.VectorKt

object ButtonLambdas {
    /**
     * Row with ButtonIcon, a spacer and the ad_continue label. For example, with varChanged of
     * 0x10 the mask gives 0x10, so the body runs only when the composer is not skipping.
     */
    @JvmField
    val buttonContent: InvokeAction =
        InvokeAction(-1082819271, { scope: RowScope, composer: Composer, varChanged: Int ->
            // Content is only recomposed when inputs changed or the composer cannot skip
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                // paddingSymmetric gets 0.0f, 10 and 1 as they stand; the other two row lambdas
                // use a uniform padding of 5 instead.
                val modifier = PaddingKt.paddingSymmetric(Modifier, 0.0f, 10, 1)
                // All three row lambdas use the same 0.3f vertical bias and Start arrangement, so
                // a change here should be made in each of them to keep them matching.
                val verticalAlignment = BiasAlignment.Vertical(0.3f)
                val horizontalArrangement = Arrangement.Start
                // The measure policy is built from the arrangement and alignment and is stored on
                // the node below through SetMeasurePolicy.
                val rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0x30)
                // The key hash and local map are read before startReusableNode and are written
                // into the node only after it is created or reused.
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // materializeModifier resolves the padding chain against this composer before
                // SetModifier stores the result on the node.
                val modifierApplied = ComposedModifierKt.materializeModifier(composer, modifier)
                val emitRoot = ComposeUiNode.Companion.Constructor
                val insertationApplier = composer.applier
                // With no applier, the lambda returns whatever invalidApplier returns and emits
                // nothing, so startReusableNode and endNode are never reached.
                if (insertationApplier == null) {
                    return@InvokeAction ComposeHelpers.invalidApplier()
                }
                // Emits the row layout node and applies its policy, locals and modifier
                composer.startReusableNode()
                // On first composition a new node comes from ComposeUiNode's Constructor. On
                // recomposition the existing node is reused and only the setters below update it.
                if (composer.inserting) {
                    composer.createNode(emitRoot)
                } else {
                    composer.useNode()
                }
                // The setters run in a fixed order: measure policy, locals, key hash, then
                // modifier. Each one writes into the node that was just created or reused.
                ComposerUpdater.set(ComposeUiNode.Companion.SetMeasurePolicy, composer, rowMeasurePolicy)
                ComposerUpdater.set(ComposeUiNode.Companion.SetResolvedCompositionLocals, composer, localMap)
                val configureIfNil = ComposeUiNode.Companion.SetCompositeKeyHash
                // The hash setter runs only for a new node or when the remembered value differs.
                // For example, a recomposition whose remembered value equals compoundKeyHash
                // leaves the hash as it was.
                if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
                    StringFormat.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, configureIfNil)
                }
                ComposerUpdater.set(ComposeUiNode.Companion.SetModifier, composer, modifierApplied)
                // ButtonIcon is drawn at size 24 with null as its description; 0L and the two int
                // flags are passed as they stand.
                IconKt.Icon(
                    ButtonIcon.icon(),
                    null,
                    SizeKt.size(Modifier, 24),
                    0L,
                    composer,
                    0x1b0,
                    8
                )
                // The spacer size comes from ButtonDefaults.IconSpacing, so the gap between icon
                // and label is the same in every row lambda.
                SpacerKt.Spacer(composer, SizeKt.size(Modifier, ButtonDefaults.IconSpacing))
                // The label is resolved from R.string.ad_continue through the composer each time
                // the body runs.
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_continue, composer),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    0,
                    0x0c00,
                    0x1dffe
                )
                // Closes the node opened by startReusableNode, so the icon, spacer and text above
                // become its children. This call must stay paired with the open.
                composer.endNode()
            } else {
                // On the skipped path, the row and its children emitted earlier stay as they were.
                composer.skipToGroupEnd()
            }
        }, false)

    /**
     * Same icon, spacer and ad_continue label as buttonContent; only the modifier differs, using
     * uniform padding in place of symmetric padding.
     */
    @JvmField
    val filledTonalButtonContent: InvokeAction =
        InvokeAction(1204479819, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                // Uniform padding of 5 on every side.
                val modifier = PaddingKt.padding(Modifier, 5)
                val verticalAlignment = BiasAlignment.Vertical(0.3f)
                val horizontalArrangement = Arrangement.Start
                val rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0x30)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifierApplied = ComposedModifierKt.materializeModifier(composer, modifier)
                val emitRoot = ComposeUiNode.Companion.Constructor
                val insertationApplier = composer.applier
                if (insertationApplier == null) {
                    return@InvokeAction ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emitRoot)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(ComposeUiNode.Companion.SetMeasurePolicy, composer, rowMeasurePolicy)
                ComposerUpdater.set(ComposeUiNode.Companion.SetResolvedCompositionLocals, composer, localMap)
                val configureIfNil = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
                    StringFormat.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, configureIfNil)
                }
                ComposerUpdater.set(ComposeUiNode.Companion.SetModifier, composer, modifierApplied)
                IconKt.Icon(
                    ButtonIcon.icon(),
                    null,
                    SizeKt.size(Modifier, 24),
                    0L,
                    composer,
                    0x1b0,
                    8
                )
                SpacerKt.Spacer(composer, SizeKt.size(Modifier, ButtonDefaults.IconSpacing))
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_continue, composer),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    0,
                    0x0c00,
                    0x1dffe
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    /**
     * Emits a single ad_go_back label with no row node, icon or spacer, so there is no applier
     * check and no node to open or close.
     */
    @JvmField
    val textButtonContent: InvokeAction =
        InvokeAction(1526634109, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                // The fourth argument is ComposeHelpers.sp(0x14), 0x14 being 20. Only the two
                // text-only lambdas pass a value here; the row lambdas pass 0L.
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_go_back, composer),
                    null,
                    0L,
                    ComposeHelpers.sp(0x14),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0xc00,
                    0,
                    0x01fff6
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    /**
     * Identical to textButtonContent except that the label resource is ad_continue.
     */
    @JvmField
    val textButtonLargeContent: InvokeAction =
        InvokeAction(1961139707, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_continue, composer),
                    null,
                    0L,
                    ComposeHelpers.sp(0x14),
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0xc00,
                    0,
                    0x01fff6
                )
            } else {
                composer.skipToGroupEnd()
            }
        }, false)

    /**
     * Built the same way as filledTonalButtonContent, but the icon is the outlined cancel vector
     * and the label is ad_go_back.
     */
    @JvmField
    val buttonWithIconContent: InvokeAction =
        InvokeAction(465482857, { scope: RowScope, composer: Composer, varChanged: Int ->
            if ((varChanged and 0x11) != 0x10 || !composer.skipping) {
                // Same uniform padding of 5 as filledTonalButtonContent.
                val modifier = PaddingKt.padding(Modifier, 5)
                val verticalAlignment = BiasAlignment.Vertical(0.3f)
                val horizontalArrangement = Arrangement.Start
                val rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 0x30)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifierApplied = ComposedModifierKt.materializeModifier(composer, modifier)
                val emitRoot = ComposeUiNode.Companion.Constructor
                val insertationApplier = composer.applier
                if (insertationApplier == null) {
                    return@InvokeAction ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emitRoot)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(ComposeUiNode.Companion.SetMeasurePolicy, composer, rowMeasurePolicy)
                ComposerUpdater.set(ComposeUiNode.Companion.SetResolvedCompositionLocals, composer, localMap)
                val configureIfNil = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
                    StringFormat.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, configureIfNil)
                }
                ComposerUpdater.set(ComposeUiNode.Companion.SetModifier, composer, modifierApplied)
                // Builds the outlined cancel icon once and caches it
                var cancelIcon = CancelIcon.cached
                // CancelIcon.cached is shared state: once it is set, every later composition of
                // this lambda skips the builder and reuses the same ImageVector.
                if (cancelIcon == null) {
                    // The builder is named "Outlined.Cancel" and given four 24.0f sizes; every
                    // path coordinate below lies between 2 and 22, inside that range.
                    val builder = ImageVector.Builder("Outlined.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorKt.DefaultFillType
                    val brush = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // The first closed subpath starts at (12,2), and its curve and reflected
                    // curves lead back to (12,2).
                    path.moveTo(12.0f, 2.0f)
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f)
                    path.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f)
                    path.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f)
                    path.close()
                    // The second closed subpath starts at (12,20), and its four relative curves
                    // sum back to the same point.
                    path.moveTo(12.0f, 20.0f)
                    path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                    path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                    path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                    path.close()
                    // The third subpath is eleven lineTo steps from (15.59,7), followed by close,
                    // which joins the last point back to the start.
                    path.moveTo(15.59f, 7.0f)
                    path.lineTo(12.0f, 10.59f)
                    path.lineTo(8.41f, 7.0f)
                    path.lineTo(7.0f, 8.41f)
                    path.lineTo(10.59f, 12.0f)
                    path.lineTo(7.0f, 15.59f)
                    path.lineTo(8.41f, 17.0f)
                    path.lineTo(12.0f, 13.41f)
                    path.lineTo(15.59f, 17.0f)
                    path.lineTo(17.0f, 15.59f)
                    path.lineTo(13.41f, 12.0f)
                    path.lineTo(17.0f, 8.41f)
                    path.close()
                    // All three subpaths are added as one path with the black SolidColor brush.
                    ImageVector.Builder.addPath(builder, path.nodes, brush, 2)
                    cancelIcon = builder.build()
                    // The vector is stored before the Icon call, so the next composition takes the
                    // cached branch.
                    CancelIcon.cached = cancelIcon
                }
                // cancelIcon is non-null on both branches by this point, whether it came from the
                // cache or was just built.
                IconKt.Icon(
                    cancelIcon,
                    null,
                    SizeKt.size(Modifier, 24),
                    0L,
                    composer,
                    0x1b0,
                    8
                )
                SpacerKt.Spacer(composer, SizeKt.size(Modifier, ButtonDefaults.IconSpacing))
                // The label uses ad_go_back, matching textButtonContent's text.
                TextKt.Text(
                    MutableStateFactory.stringResource(R.string.ad_go_back, composer),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    0,
                    0x0c00,
                    0x1dffe
                )
                // Closes the row node opened above; it must stay paired with startReusableNode.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }, false)
}
